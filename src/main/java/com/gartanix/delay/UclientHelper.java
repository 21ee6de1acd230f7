/*
 * Loads the native library turnuclient once, when getInstance first initialises the nested holder
 * class, and exposes its native calls through that single instance.
 */
package com.gartanix.delay;

/**
 * 通过本地库 turnuclient 调用的单例
 */
public class UclientHelper {

    private UclientHelper() {
        System.loadLibrary("turnuclient");
    }

    private static class UclientHelperContainer {
        private static UclientHelper instance = new UclientHelper();
    }

    public static UclientHelper getInstance() {
        return UclientHelperContainer.instance;
    }

    public native String versionInfo();

    public native String check(String server, int count, int packageIntervalMs, int packageSize,String user, String password, String tvxNumber);

}
