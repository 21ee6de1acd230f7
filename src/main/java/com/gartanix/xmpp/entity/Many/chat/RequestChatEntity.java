/*
 * Wraps a chat content object in a request with action act_srs_chat, storing that object in
 * content as JSON text produced at construction.
 */
package com.gartanix.xmpp.entity.Many.chat;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

public class RequestChatEntity extends ConfInfo {
    //规范client消息格式，chat
    public RequestChatEntity(RequestChatContentEntity content) {
        super();
        setAction("act_srs_chat");
        setBody(content);
    }

    @Override
    public String toString() {
        return "RequestCmdRoomOtherStType{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
