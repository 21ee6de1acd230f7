package com.gartanix.xmpp.entity.Many.room.inviterefuse;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

/**
 * 回复/拒绝加会邀请-入参
 */
public class RequestActInviteRefuse extends ConfInfo implements Serializable {

    /**
     * ConfInfo is used here without a type argument, and only the refuse action is set.
     */
    public RequestActInviteRefuse() {
        setAction("act_invite_srs_refuse");
    }

    @Override
    public String toString() {
        return "RequestActInviteRefuse{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
