package com.gartanix.xmpp.entity.Many.room.inviterefuse;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

/**
 * Notice "msg_invite_srs_refuse": the invitee with the given number refused the invitation to
 * roomId, which is inherited from ResponseBody.
 */
public class ResponseMsgInviteRefuseBody extends ResponseBody implements Serializable {
    private String number;

    public ResponseMsgInviteRefuseBody() {
    }

    /**
     * Argument order is roomId then number. Both are Strings, so a swap still compiles.
     */
    public ResponseMsgInviteRefuseBody(String roomId, String number) {
        this.roomId = roomId;
        this.number = number;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "ResponseMsgInviteRefuseBody{" +
                "roomId='" + roomId + '\'' +
                ", number='" + number + '\'' +
                '}';
    }
}
