package com.gartanix.util.permission;

/**
 * One permission request as PermissionUtil made it: the permissions asked for and who to tell on
 * success. Handed to FailedCallBack so the request can be repeated with
 * PermissionUtil.requestAgain.
 */
public class RequestBean {
    private final String[] permissions;
    private final SuccessCallback successCallback;

    RequestBean(String[] permissions, SuccessCallback successCallback) {
        this.permissions = permissions == null ? new String[0] : permissions.clone();
        this.successCallback = successCallback;
    }

    String[] getPermissions() {
        return permissions.clone();
    }

    SuccessCallback getSuccessCallback() {
        return successCallback;
    }
}
