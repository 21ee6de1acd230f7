package com.gartanix.xmpp.entity.Many.chat;

import java.io.Serializable;

/**
 * Body of an "act_srs_chat" message. toNumber names the receiver of a private message; empty or
 * null sends to the whole room. Gson uses the field names as JSON keys, so renaming a field changes
 * the message format.
 */
public class RequestChatContentEntity implements Serializable {
    private String toNumber;
    private String msg;

    public RequestChatContentEntity(String toNumber, String msg) {
        this.toNumber = toNumber;
        this.msg = msg;
    }

    public String getToNumber() {
        return toNumber;
    }

    public void setToNumber(String toNumber) {
        this.toNumber = toNumber;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "RequestChatContentEntity{" +
                "toNumber='" + toNumber + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
