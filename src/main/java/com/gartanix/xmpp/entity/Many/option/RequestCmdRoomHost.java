/*
 * Builds a request with action act_preside_srs_set whose content is the JSON text of a body
 * holding the given nick, serialized once when the object is created.
 */
package com.gartanix.xmpp.entity.Many.option;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

public class RequestCmdRoomHost extends ConfInfo<RequestCmdRoomHostBody> implements Serializable {

    public RequestCmdRoomHost(String nick) {
        super();
        setAction("act_preside_srs_set");
        setBody(new RequestCmdRoomHostBody(nick));
    }

    @Override
    public String toString() {
        return "RequestCmdRoomHost{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
