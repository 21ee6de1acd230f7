/*
 * Holds a lazily created singleton around the native SDK's setup. Loading the class runs
 * ViiTALKXMPP.initialize once. initXMPPSDK and uninitXMPPSDK then flip two shared flags, so a
 * repeat call after success returns SUCCESS without reaching the SDK. Each raw int result becomes
 * a ResponeState through ResponeDataDealUtil.
 */
package com.gartanix.xmpp.control;

import android.util.Log;

import com.gartanix.xmpp.emun.ResponeState;
import com.gartanix.xmpp.util.ResponeDataDealUtil;

import org.talvoto.ViiTALKXMPP;
import org.talvoto.ViiTALKXMPPObserver;

class GartanixXMPPClient {
    //(建议保证其为单例)
    private static GartanixXMPPClient instance;
    private boolean initSdkSuccess = false;
    private boolean uninitSdkSuccess = false;

    /**
     * 一个程序初始化一次即可
     */
    static {
        ViiTALKXMPP.initialize();
    }

    protected static GartanixXMPPClient getInstance() {
        if (instance == null) {
            synchronized (GartanixXMPPClient.class) {
                if (instance == null) {
                    instance = new GartanixXMPPClient();
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     * 已成功初始化时直接返回成功 (until a successful uninit; the same holds the other way round)
     */
    protected synchronized ResponeState initXMPPSDK(ViiTALKXMPPObserver observer) {
        // After a successful init the observer argument is ignored, so no later observer reaches
        // the SDK until uninitXMPPSDK succeeds and clears this flag.
        if (initSdkSuccess) {
            return ResponeState.SUCCESS;
        }
        Log.e("MainActivity22222222", "observer=" + observer);
        int result = -1;
        // An exception leaves result at -1, which goes through dealResult like any non-zero code;
        // the flags stay unchanged, so the next call tries the SDK again.
        try {
            result = ViiTALKXMPP.xmppInitSDK(observer);
        } catch (Exception e) {
        }
        if (result == 0) {
            initSdkSuccess = true;
            uninitSdkSuccess = false;
        }
        return ResponeDataDealUtil.dealResult(result);
    }


    /**
     * 反初始化
     */
    protected synchronized ResponeState uninitXMPPSDK() {
        if (uninitSdkSuccess) {
            return ResponeState.SUCCESS;
        }
        int result = ViiTALKXMPP.xmppUninitSDK();
        if (result == 0) {
            uninitSdkSuccess = true;
            initSdkSuccess = false;
        }
        return ResponeDataDealUtil.dealResult(result);
    }


}
