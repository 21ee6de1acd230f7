/*
 * Pairs a roomId, held in the field inherited from ResponseBody, with an accept_jid String; it
 * only stores and returns both values.
 */
package com.gartanix.xmpp.entity.Many.room.multiplatform;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponseMsgInviteAcceptByOtherBody extends ResponseBody implements Serializable {
    private String accept_jid;

    public ResponseMsgInviteAcceptByOtherBody() {
    }

    /**
     * Writes the inherited roomId field directly rather than calling setRoomId, so an override of
     * setRoomId in a subclass would not run here.
     */
    public ResponseMsgInviteAcceptByOtherBody(String roomId, String accept_jid) {
        this.roomId = roomId;
        this.accept_jid = accept_jid;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void setRoomId(String mRoomId) {
        roomId = mRoomId;
    }

    public String getAccept_jid() {
        return accept_jid;
    }

    public void setAccept_jid(String accept_jid) {
        this.accept_jid = accept_jid;
    }

    /**
     * Prints both values in single quotes; a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "ResponseMsgInviteAcceptByOtherBody{" +
                "roomId='" + roomId + '\'' +
                ", accept_jid='" + accept_jid + '\'' +
                '}';
    }


}
