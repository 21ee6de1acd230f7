package com.gartanix.util.permission;

/**
 * Told when permissions of a request are not granted. Set with PermissionUtil.setFailedCallBack.
 */
public interface FailedCallBack {

    /**
     * Some permissions may still be asked for, but the user should first be told why they are
     * needed. After explaining, call PermissionUtil.requestAgain(activity, bean) to show the
     * system dialog.
     *
     * @param bean        the request, for requestAgain
     * @param permissions the permissions that need the explanation
     * @param denied      true when the user has just denied them in the system dialog; false when
     *                    the user denied them in an earlier request and the system dialog has not
     *                    been shown for this request yet
     */
    void shouldShowRational(RequestBean bean, String[] permissions, boolean denied);

    /**
     * The user denied the permissions and chose not to be asked again (or a policy forbids
     * them), so the system dialog will not show again; only the app's settings page can grant
     * them.
     */
    void onPermissonReject(String[] permissions);
}
