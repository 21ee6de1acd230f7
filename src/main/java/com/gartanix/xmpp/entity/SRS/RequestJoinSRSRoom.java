/*
 * Request to join an SRS room. The constructor fixes the action "act_join_srs_room" and attaches
 * the caller's join body.
 */
package com.gartanix.xmpp.entity.SRS;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

public class RequestJoinSRSRoom extends ConfInfo<RequestJoinSRSRoomBody> implements Serializable {

    public RequestJoinSRSRoom(RequestJoinSRSRoomBody body) {
        setAction("act_join_srs_room");
        setBody(body);
    }

    @Override
    public String toString() {
        // Prints the inherited content field, not the body object.
        return "RequestJoinSRSRoom{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
