/*
 * Base class for request entities. Each subclass constructor sets an action name and a content
 * string, and getAction and getContent expose both to whatever sends the request.
 */
package com.gartanix.xmpp.entity.UserInfo.request;

import com.google.gson.Gson;

import java.io.Serializable;

public class UserInfo<T> implements Serializable {

    protected String action;
    protected String content;

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    protected void setAction(String action) {
        this.action = action;
    }

    protected void setContent(String content) {
        this.content = content;
    }

    /**
     * Serializes the body with a new Gson instance and overwrites content, so a call made after
     * setContent replaces the earlier value.
     */
    protected void setBody(T body) {
        if (body == null) {
            new Throwable(body.getClass().getName() + " 不能为空");
        }
        this.content = new Gson().toJson(body);
    }

    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
