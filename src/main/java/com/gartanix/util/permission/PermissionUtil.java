package com.gartanix.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runtime permission requests with the answer delivered to callbacks.
 * The system dialog is launched through the activity's ActivityResultRegistry
 * (ActivityResultContracts.RequestMultiplePermissions), which calls
 * ActivityCompat.requestPermissions and gets the answer from ComponentActivity's own
 * onRequestPermissionsResult, so no activity has to forward its results here. The activity must
 * therefore be an androidx ComponentActivity (AppCompatActivity and FragmentActivity are), and an
 * activity that overrides onRequestPermissionsResult must call super. An answer that arrives after
 * the activity was recreated is dropped.
 */
public class PermissionUtil {
    private static final String TAG = "PermissionUtil";
    private static final String KEY_PREFIX = "com.gartanix.util.permission.PermissionUtil#";

    private static final AtomicInteger nextKey = new AtomicInteger();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static volatile FailedCallBack failedCallBack;

    private PermissionUtil() {
    }

    /**
     * Asks for the permissions that are not granted yet. Call on the main thread.
     * All granted already: success is told at once. Otherwise, if the user denied some of them
     * before, FailedCallBack.shouldShowRational(bean, those, false) is told first (on the next main
     * loop turn, so a failed callback set right after this call is used) and the system dialog
     * waits for requestAgain; without a failed callback the dialog is shown directly. After the
     * dialog: all granted tells success; else shouldShowRational(bean, the ones that may still be
     * asked, true), or, when none may be asked again, onPermissonReject(the denied ones).
     */
    public static void request(Activity activity, String[] permissions, SuccessCallback success) {
        RequestBean bean = new RequestBean(permissions, success);
        List<String> missing = missingPermissions(activity, bean.getPermissions());
        if (missing.isEmpty()) {
            notifySuccess(bean);
            return;
        }
        List<String> rational = rationalPermissions(activity, missing);
        if (rational.isEmpty()) {
            launch(activity, bean, missing);
            return;
        }
        mainHandler.post(() -> {
            FailedCallBack callBack = failedCallBack;
            if (callBack != null) {
                callBack.shouldShowRational(bean, rational.toArray(new String[0]), false);
            } else {
                launch(activity, bean, missingPermissions(activity, bean.getPermissions()));
            }
        });
    }

    /**
     * Shows the system dialog again for the permissions of the request that are still missing,
     * usually after the user read the explanation. The outcome is reported as for request.
     */
    public static void requestAgain(Activity activity, RequestBean bean) {
        List<String> missing = missingPermissions(activity, bean.getPermissions());
        if (missing.isEmpty()) {
            notifySuccess(bean);
            return;
        }
        launch(activity, bean, missing);
    }

    /**
     * The failed callback used by every request from now on; null reports nothing on failure.
     */
    public static void setFailedCallBack(FailedCallBack callBack) {
        failedCallBack = callBack;
    }

    /**
     * Shows a dialog with the message, an OK button that runs the listener and a Cancel button that
     * only closes it.
     */
    public static void showDialog(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        showDialog(activity, message, activity.getString(android.R.string.cancel),
                activity.getString(android.R.string.ok), okListener);
    }

    /**
     * Shows a dialog with the message, a negative button with negativeText that only closes it and
     * a positive button with positiveText that runs the listener. Back does not close it.
     */
    public static void showDialog(Activity activity, String message, String negativeText, String positiveText,
                                  DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(negativeText, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(positiveText, positiveListener)
                .show();
    }

    /**
     * Opens the system settings page of this app, where the user can grant the permissions.
     */
    public static void startSettingsActivity(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    private static void launch(Activity activity, RequestBean bean, List<String> missing) {
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalArgumentException("PermissionUtil needs an androidx ComponentActivity, got "
                    + activity.getClass().getName());
        }
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        // A new key per request: registering without a lifecycle owner needs unregister() once
        // the answer is in.
        String key = KEY_PREFIX + nextKey.getAndIncrement();
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(registry.register(key, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // Unregistered after the registry has finished dispatching to this callback.
            mainHandler.post(() -> launcher.get().unregister());
            onResult(activity, bean, result);
        }));
        launcher.get().launch(missing.toArray(new String[0]));
    }

    private static void onResult(Activity activity, RequestBean bean, Map<String, Boolean> result) {
        if (result.isEmpty()) {
            // Empty answers mean the system cancelled the request (e.g. another one was shown).
            Log.w(TAG, "Permission request was cancelled");
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : bean.getPermissions()) {
            // Granted either in the answer or by now.
            if (!Boolean.TRUE.equals(result.get(permission)) && !isGranted(activity, permission)) {
                if (!denied.contains(permission)) {
                    denied.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            notifySuccess(bean);
            return;
        }
        FailedCallBack callBack = failedCallBack;
        if (callBack == null) {
            Log.w(TAG, "Permissions denied, no failed callback: " + denied);
            return;
        }
        List<String> rational = rationalPermissions(activity, denied);
        if (!rational.isEmpty()) {
            callBack.shouldShowRational(bean, rational.toArray(new String[0]), true);
        } else {
            callBack.onPermissonReject(denied.toArray(new String[0]));
        }
    }

    private static void notifySuccess(RequestBean bean) {
        SuccessCallback success = bean.getSuccessCallback();
        if (success != null) {
            success.onSuccess();
        }
    }

    private static boolean isGranted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The permissions not granted yet, each once, in the given order.
     */
    private static List<String> missingPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission) && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /**
     * Those of the permissions the user denied before without choosing "don't ask again".
     */
    private static List<String> rationalPermissions(Activity activity, List<String> permissions) {
        List<String> rational = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                rational.add(permission);
            }
        }
        return rational;
    }
}
