package com.gartanix.delay;

/**
 * Callback that receives a line of delay data to handle.
 */
public interface DelayDataHandle {
    void handleDelayData(String line);
}
