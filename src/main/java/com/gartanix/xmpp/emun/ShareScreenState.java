/*
 * Screen-sharing flag kept as the strings "1" for sharing and "0" otherwise.
 */
package com.gartanix.xmpp.emun;

/**
 * description:是否是分享屏幕
 */

public enum  ShareScreenState {
    SHARE_SCREEN("1"),
    NO_SHARE_SCREEN("0");

    public String share;
    ShareScreenState(String share){
        this.share = share;
    }
}
