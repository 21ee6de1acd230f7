package com.gartanix.xmpp.entity.Many.room.actinviteroom;

import java.io.Serializable;

/**
 * 邀请成员加会-返回值类型
 */
public class ResponseActInviteRoom implements Serializable {
    private String action;
    private ResponseActInviteBody body;

    /**
     * Leaves action and body null, so getBody returns null until setBody is called.
     */
    public ResponseActInviteRoom() {
    }

    /**
     * Both values are stored as given, and body is kept by reference.
     */
    public ResponseActInviteRoom(String action, ResponseActInviteBody body) {
        this.action = action;
        this.body = body;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ResponseActInviteBody getBody() {
        return body;
    }

    public void setBody(ResponseActInviteBody body) {
        this.body = body;
    }


    @Override
    public String toString() {
        return "ResponseActInviteRoom{" +
                "action='" + action + '\'' +
                ", body=" + body +
                '}';
    }
}
