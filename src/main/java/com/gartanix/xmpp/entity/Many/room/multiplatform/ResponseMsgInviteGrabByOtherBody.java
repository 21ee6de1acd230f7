/*
 * Pairs a roomId, kept in the field inherited from ResponseBody, with a grab_jid String; both are
 * only stored and returned.
 */
package com.gartanix.xmpp.entity.Many.room.multiplatform;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponseMsgInviteGrabByOtherBody extends ResponseBody implements Serializable {
    private String grab_jid;

    /**
     * Assigns the inherited roomId field directly instead of going through setRoomId, so an
     * override of setRoomId in a subclass is skipped.
     */
    public ResponseMsgInviteGrabByOtherBody(String roomId, String grab_jid) {
        this.roomId = roomId;
        this.grab_jid = grab_jid;
    }

    public ResponseMsgInviteGrabByOtherBody() {
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void setRoomId(String mRoomId) {
        roomId = mRoomId;
    }

    public String getGrab_jid() {
        return grab_jid;
    }

    public void setGrab_jid(String grab_jid) {
        this.grab_jid = grab_jid;
    }

    /**
     * Both values print in single quotes, so null appears as 'null'.
     */
    @Override
    public String toString() {
        return "ResponseMsgInviteGrabByOtherBody{" +
                "roomId='" + roomId + '\'' +
                ", grab_jid='" + grab_jid + '\'' +
                '}';
    }
}
