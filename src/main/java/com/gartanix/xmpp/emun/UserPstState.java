/*
 * User presence states, each mapped to its lowercase code in pst.
 */
package com.gartanix.xmpp.emun;

/**
 * description:用户状态
 */

public enum UserPstState {
    ON_LINE("online"),OFF_LINE("offline"),CALL("call"),UPGRADE("upgrade");

    public String pst;
    UserPstState(String pst){
        this.pst = pst;
    }
}
