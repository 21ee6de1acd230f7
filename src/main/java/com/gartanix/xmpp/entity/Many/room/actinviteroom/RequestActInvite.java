package com.gartanix.xmpp.entity.Many.room.actinviteroom;

import java.io.Serializable;

/**
 * One entry of the invitees list of an invite request: the number to invite and the idType it
 * should join with (see IdType: publisher or subscriber). The server passes both on as the
 * invitees and inviteesIdTypes of msg_invite_srs_room.
 */
public class RequestActInvite implements Serializable {
    private String number;
    private String idType;

    public RequestActInvite() {
    }

    public RequestActInvite(String number, String idType) {
        this.number = number;
        this.idType = idType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    @Override
    public String toString() {
        return "RequestActInvite{" +
                "number='" + number + '\'' +
                ", idType='" + idType + '\'' +
                '}';
    }
}
