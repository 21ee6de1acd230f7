/*
 * Wraps a winst body in a RequestEntity with the fixed action "act_winst_srs_join".
 */
package com.gartanix.xmpp.entity.Many.room.winstjoin;

import com.gartanix.xmpp.entity.RequestEntity;

import java.io.Serializable;

public class RequestWinstJoin extends RequestEntity<RequestWinstBody> implements Serializable {

    public RequestWinstJoin( RequestWinstBody body) {
        setAction("act_winst_srs_join");
        setBody(body);
    }

    @Override
    public String toString() {
        // Prints action, body and requestBody, none of which is declared in this class.
        return "RequestWinstJoin{" +
                "action='" + action + '\'' +
                ", body='" + body + '\'' +
                ", requestBody=" + requestBody +
                '}';
    }
}
