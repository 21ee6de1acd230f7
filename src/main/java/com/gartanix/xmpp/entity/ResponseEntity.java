package com.gartanix.xmpp.entity;

import java.io.Serializable;

/**
 * Counterpart of RequestEntity for replies: the action name and the parsed body. T is the body
 * type; subclasses that extend the raw type hold the body as an Object.
 */
public class ResponseEntity<T> implements Serializable {
    protected String action;
    protected T body;

    /**
     * Leaves action and body null.
     */
    public ResponseEntity() {

    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "ResponseEntity{" +
                "action='" + action + '\'' +
                ", body=" + body +
                '}';
    }
}
