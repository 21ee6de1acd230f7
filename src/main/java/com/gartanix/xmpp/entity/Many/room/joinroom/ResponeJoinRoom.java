package com.gartanix.xmpp.entity.Many.room.joinroom;

import java.io.Serializable;

/**
 * 加入会议的返回值
 */
public class ResponeJoinRoom  implements Serializable {
    private String action;
    private ResponeJoinRoomBody body;

    /**
     * getBody returns null until setBody or the two-argument constructor supplies a body.
     */
    public ResponeJoinRoom() {
    }

    public ResponeJoinRoom(String action, ResponeJoinRoomBody body) {
        this.action = action;
        this.body = body;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ResponeJoinRoomBody getBody() {
        return body;
    }

    public void setBody(ResponeJoinRoomBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The nested body is printed through its own toString.
        return "ResponeJoinRoom{" +
                "action='" + action + '\'' +
                ", body=" + body +
                '}';
    }
}
