package com.gartanix.xmpp.entity.Many.room.joinroom;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

/**
 * 加入会议参数类型
 */
public class RequestJoinRoom extends ConfInfo<RequestJoinRoomBody> implements Serializable {
    public RequestJoinRoom(RequestJoinRoomBody body) {
        // The action is set before the body, so the body is attached to a join request.
        setAction("act_join_room");
        setBody(body);
    }


    @Override
    public String toString() {
        return "RequestJoinRoom{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
