package com.gartanix.util.permission;

/**
 * Told when every permission of a request is granted.
 */
public interface SuccessCallback {
    void onSuccess();
}
