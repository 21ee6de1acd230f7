/*
 * Carries only a caller-given action; content keeps its empty-string default because setBody is
 * never called.
 */
package com.gartanix.xmpp.entity.Many.option;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

public class RequestCmdRoomNoBody extends ConfInfo implements Serializable {

    public RequestCmdRoomNoBody(String action) {
        super();
        this.action = action;
    }
}
