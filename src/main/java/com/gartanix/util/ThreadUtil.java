package com.gartanix.util;

/**
 * Thread helpers.
 */
public class ThreadUtil {

    private ThreadUtil() {
    }

    /**
     * Sleeps for the given milliseconds. An interrupt ends the sleep early; the exception is
     * swallowed but the thread's interrupt flag is set again, so the caller's thread still sees
     * the interrupt.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
