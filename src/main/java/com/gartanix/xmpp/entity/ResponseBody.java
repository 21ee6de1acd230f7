package com.gartanix.xmpp.entity;

import java.io.Serializable;

/**
 * Common part of every reply and notice the server sends. Gson fills these fields from the keys of
 * the same name (return_code, result_code, roomId, action, msg), next to the subclass's own fields,
 * so a subclass must not declare a field with one of these names again. Replies built locally, such
 * as the room-close notice in ParseXmppRecvConfInfo, set them through the setters.
 */
public class ResponseBody implements Serializable {
    protected boolean return_code;
    protected String result_code;
    protected String roomId;
    protected String action;
    protected String msg;

    /**
     * Leaves return_code false and every String null.
     */
    public ResponseBody() {
    }

    public void setReturn_code(boolean return_code) {
        this.return_code = return_code;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ResponseBody{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", roomId='" + roomId + '\'' +
                ", action='" + action + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
