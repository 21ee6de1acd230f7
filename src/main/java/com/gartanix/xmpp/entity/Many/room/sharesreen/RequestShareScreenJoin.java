/*
 * Builds the outgoing share-screen join request. Both constructors fix the action string and
 * attach a body: either a new default body or the one the caller passes in.
 */
package com.gartanix.xmpp.entity.Many.room.sharesreen;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

public class RequestShareScreenJoin extends ConfInfo<RequestShareScreenJoinBody> implements Serializable {

    public RequestShareScreenJoin() {
        setAction("act_share_screen_srs_join");
        setBody(new RequestShareScreenJoinBody());
    }

    /**
     * Sends the same action as the no-arg constructor; only where the body comes from differs.
     */
    public RequestShareScreenJoin(RequestShareScreenJoinBody body) {
        setAction("act_share_screen_srs_join");
        setBody(body);
    }

    @Override
    public String toString() {
        // Reports the inherited action and content fields rather than the body object itself.
        return "RequestShareScreenJoin{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
