/*
 * Builds a RequestEntity whose action is fixed to act_srs_disconn and whose body is the given
 * RequestDisconnBody; toString prints the inherited action, body and requestBody fields.
 */
package com.gartanix.xmpp.entity.Many.otherbehavior;

import com.gartanix.xmpp.entity.RequestEntity;

import java.io.Serializable;

public class RequestDisconn extends RequestEntity<RequestDisconnBody> implements Serializable {
    public RequestDisconn(RequestDisconnBody data) {
        super.setAction("act_srs_disconn");
        super.setBody(data);
    }

    @Override
    public String toString() {
        return "RequestDisconn{" +
                "action='" + action + '\'' +
                ", body='" + body + '\'' +
                ", requestBody=" + requestBody +
                '}';
    }
}
