package com.gartanix.delay;

/**
 * Callback that receives a path to delay data to handle.
 */
public interface DelayDataHandle {
    void handleDelayData(String path);
}
