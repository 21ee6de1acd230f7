/*
 * Requests Android runtime permissions through PermissionUtil and, when the user declines, shows a
 * dialog with a numbered explanation of the permissions involved. A first refusal leads to a
 * dialog that asks again, and a permanent refusal leads to one that opens the app settings. The
 * wording fields are public, static and non-final, so callers can replace the dialog text.
 */
package com.gartanix.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.gartanix.util.permission.FailedCallBack;
import com.gartanix.util.permission.PermissionUtil;
import com.gartanix.util.permission.RequestBean;
import com.gartanix.util.permission.SuccessCallback;

public class RequestPermissionUtil {

    public static String needGetPermissionText = "我们需要获取以下权限:\n\n";
    /**
     * Entries pair by index with declaredPermissions, so a new description needs a matching suffix
     * at the same index there.
     */
    public static String[] permissionsDeclare = {"读写外部存储空间的权限，将被用于获取用户头像、保存一些文件到项目文件夹中",
            "使用摄像头的权限，被用于拍照获取用户头像，直播视频采集", "读取手机状态信息的权限，将被用于登录时账号验证",
            "录制引起的权限，将被用于直播音频采集"};
    /**
     * The end of the permission names that each entry of permissionsDeclare explains, in its order.
     */
    private static final String[] declaredPermissions = {"EXTERNAL_STORAGE", "CAMERA", "READ_PHONE_STATE", "RECORD_AUDIO"};
    public static String goSetOpenPermissionText = "\n被设为禁止,请到设置里开启权限";
    public static String goSettingText = "设置";
    public static String cancelText = "取消";
    public static String needPermissionText = "我们需要的权限:\n\n";

    /**
     * 判断是否缺少权限
     */
    private static boolean lacksPermission(Context context, String permission) {
        // Only PERMISSION_DENIED counts as lacking; any other result of checkSelfPermission is
        // treated as granted.
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * 判断是否缺少权限
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        // Returns true at the first missing permission, and an empty array yields false.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static void request(Activity activity, String[] requestPermission, final SuccessCallback success) {
        PermissionUtil.request(activity, requestPermission, success);
        // Both handlers capture activity, so their dialogs and the settings screen are opened from
        // the activity that made the request.
        PermissionUtil.setFailedCallBack(new FailedCallBack() {
            @Override
            public void shouldShowRational(RequestBean bean, String[] permissions, boolean denied) {
                StringBuilder builder = new StringBuilder();
                builder.append(needGetPermissionText);
                permissonsContent(permissions, builder);
                PermissionUtil.showDialog(activity, builder.toString(), (dialog, which) -> {
                    dialog.dismiss();
                    // Asks again with the same bean that came into shouldShowRational instead of
                    // building a new request.
                    PermissionUtil.requestAgain(activity, bean);
                });

            }

            @Override
            public void onPermissonReject(String[] permissions) {
                StringBuilder builder = new StringBuilder();
                builder.append(needPermissionText);
                permissonsContent(permissions, builder);
                builder.append(goSetOpenPermissionText);
                PermissionUtil.showDialog(activity, builder.toString(),cancelText,
                        goSettingText, (dialog, which) -> {
                            dialog.dismiss();
                            PermissionUtil.startSettingsActivity(activity);
                        });
            }
        });
    }

    /**
     * Appends one numbered line per permission; for example {"android.permission.CAMERA",
     * "android.permission.RECORD_AUDIO"} gives "1、" plus the camera text plus "；\n", then "2、"
     * plus the audio text plus "。\n". A permission whose name matches no suffix gets only its
     * number and punctuation.
     */
    private static void permissonsContent(String[] permissions, StringBuilder builder) {
        for (int i = 0; i < permissions.length; i++) {
            builder.append((i + 1) + "、");
            for (int d = 0; d < permissionsDeclare.length; d++) {
                // Matching is by suffix, so READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE both
                // get the storage text. The loop does not stop at the first hit, so a name ending
                // in two listed suffixes would get both texts.
                if (permissions[i].endsWith(declaredPermissions[d])) {
                    builder.append(permissionsDeclare[d]);
                }
            }
            if (i == permissions.length - 1) {
                builder.append("。");
            } else {
                builder.append("；");
            }
            builder.append("\n");
        }
    }
}
