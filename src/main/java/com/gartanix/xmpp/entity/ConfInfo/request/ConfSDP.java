/*
 * Builds a request with action session-initiate whose content is the JSON text of a session
 * description made from the type and sdp strings.
 */
package com.gartanix.xmpp.entity.ConfInfo.request;

import com.gartanix.xmpp.entity.ConfInfo.content.ConfSDPContent;

import java.io.Serializable;

public class ConfSDP extends ConfInfo implements Serializable{
    public ConfSDP(String type, String sdp) {
        super();
        setAction("session-initiate");
        setBody(new ConfSDPContent(type, sdp));
    }

    @Override
    public String toString() {
        return "ConfSDPEntity{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
