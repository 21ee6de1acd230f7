package com.gartanix.xmpp.entity.Many.room.actinviteroom;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

/**
 * 邀请成员加会-参数内容
 */
public class RequestActInviteRoom extends ConfInfo<RequestActInviteBody> implements Serializable {
    /**
     * @param body  参与者列表
     */
    public RequestActInviteRoom(RequestActInviteBody body) {
        // The action is fixed here, so every instance is an invite request and only the body
        // varies.
        setAction("act_invite_srs_room");
        setBody(body);
    }


    @Override
    public String toString() {
        return "RequestActInviteRoom{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
