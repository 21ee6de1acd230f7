/*
 * Holds an action name and a body string for a request; setBody serializes the given object to
 * JSON with Gson and stores that text as body. Callers read the action and the serialized body
 * back through the getters.
 */
package com.gartanix.xmpp.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * description:请求数据的实体类
 */

public class  RequestEntity<T> implements Serializable {
    protected String action;
    protected String body;
    protected T requestBody;

    public RequestEntity() {

    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBody() {
        return body;
    }

    protected void setBody(T body) {
        if (body == null) {
            new Throwable(body.getClass().getName() + " 不能为空");
        }
        // Each call builds a fresh Gson and replaces any earlier body with the new JSON.
        this.body = new Gson().toJson(body);
    }
}
