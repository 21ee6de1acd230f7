/*
 * Holds three string values, shareScreen, canP2P and roomID, as a plain serializable bean. Unlike
 * the reply classes beside it, it does not extend ResponseBody, so it has no return or result
 * codes.
 */
package com.gartanix.xmpp.entity.UserInfo.response;

import java.io.Serializable;

public class ResponseQueryUserMoreIndo implements Serializable {
    private String shareScreen;
    /**
     * Typed as a String rather than a boolean, so callers compare text, and an unset value is null
     * rather than false.
     */
    private String canP2P;
    private String roomID;

    public ResponseQueryUserMoreIndo() {
    }

    public ResponseQueryUserMoreIndo(String shareScreen, String canP2P, String roomID) {
        this.shareScreen = shareScreen;
        this.canP2P = canP2P;
        this.roomID = roomID;
    }

    public String getShareScreen() {
        return shareScreen;
    }

    public void setShareScreen(String shareScreen) {
        this.shareScreen = shareScreen;
    }

    public String getCanP2P() {
        return canP2P;
    }

    public void setCanP2P(String canP2P) {
        this.canP2P = canP2P;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    @Override
    public String toString() {
        return "ResponseQueryUserMoreIndo{" +
                "shareScreen='" + shareScreen + '\'' +
                ", canP2P='" + canP2P + '\'' +
                ", roomID='" + roomID + '\'' +
                '}';
    }
}
