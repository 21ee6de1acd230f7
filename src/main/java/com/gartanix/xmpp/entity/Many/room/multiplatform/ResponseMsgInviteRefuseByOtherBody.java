/*
 * Pairs a roomId, stored in the field inherited from ResponseBody, with a refuse_jid String; the
 * class only stores and returns both values.
 */
package com.gartanix.xmpp.entity.Many.room.multiplatform;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponseMsgInviteRefuseByOtherBody extends ResponseBody implements Serializable {
    private String refuse_jid;

    public ResponseMsgInviteRefuseByOtherBody() {
    }

    /**
     * Sets the inherited roomId field directly without calling setRoomId, so an override of
     * setRoomId in a subclass would not take part.
     */
    public ResponseMsgInviteRefuseByOtherBody(String roomId, String refuse_jid) {
        this.roomId = roomId;
        this.refuse_jid = refuse_jid;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void setRoomId(String mRoomId) {
        roomId = mRoomId;
    }

    public String getRefuse_jid() {
        return refuse_jid;
    }

    public void setRefuse_jid(String refuse_jid) {
        this.refuse_jid = refuse_jid;
    }

    /**
     * Prints both values in single quotes; a null value shows as 'null'.
     */
    @Override
    public String toString() {
        return "ResponseMsgInviteRefuseByOtherBody{" +
                "roomId='" + roomId + '\'' +
                ", refuse_jid='" + refuse_jid + '\'' +
                '}';
    }

}
