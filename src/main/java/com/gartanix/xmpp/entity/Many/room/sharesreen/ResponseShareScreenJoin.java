/*
 * Plain holder for a share-screen join response: an action string plus a typed body. Values come
 * in through the two-argument constructor or the setters, with no checks. The no-arg constructor
 * leaves both fields null until the setters run.
 */
package com.gartanix.xmpp.entity.Many.room.sharesreen;

import java.io.Serializable;

public class ResponseShareScreenJoin implements Serializable {
    private String action;
    private ResponseShareScreenJoinBody body;

    public ResponseShareScreenJoin() {
    }

    public ResponseShareScreenJoin(String action, ResponseShareScreenJoinBody body) {
        this.action = action;
        this.body = body;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ResponseShareScreenJoinBody getBody() {
        return body;
    }

    public void setBody(ResponseShareScreenJoinBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The body is appended through its own toString, so its nested fields show up. A null body
        // prints as the text null.
        return "ResponseShareScreenJoin{" +
                "action='" + action + '\'' +
                ", body=" + body +
                '}';
    }
}
