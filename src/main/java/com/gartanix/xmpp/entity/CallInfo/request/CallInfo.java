/*
 * Holds the addressing fields of an outgoing call signalling message (action, target, session id,
 * version) plus a content string. Subclasses fix the action in their constructor and then fill
 * content, either with a raw string or by serialising a typed body of type T to JSON, so each
 * message is complete once construction finishes.
 */
package com.gartanix.xmpp.entity.CallInfo.request;

import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class CallInfo<T> implements Serializable {
    protected String action;    //  动作
    protected String to;        //  被呼叫人
    protected String sid;       //  sid
    protected String version;   //  版本号

    /**
     * Stays null until setContent or setBody runs, and toString then prints content='null'.
     */
    protected String content;   //  如果传递字符串，传入当前参数;json请传入对应的entity

    public CallInfo(String action, String to, String sid, String version) {
        this.action = action;
        this.to = to;
        this.sid = sid;
        this.version = version;
    }

    public CallInfo(String to, String sid, String version) {
        // action is left unset here; subclasses assign it
        this.action = action;
        this.to = to;
        this.sid = sid;
        this.version = version;
    }

    public String getAction() {
        return action;
    }

    public String getTo() {
        return to;
    }

    public String getSid() {
        return sid;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    /**
     * Protected so that only subclasses can store a raw string in place of a serialised body; a
     * later setBody call overwrites it.
     */
    protected void setContent(String content) {
        this.content = content;
    }
    public void setTo(String to) {
        this.to = to;
    }
    public void setSid(String sid) {
        this.sid = sid;
    }
    public void setVersion(String version) {
        this.version = version;
    }

    public void setBody(T entity){
        if (null == entity){
            new Throwable(entity.getClass().getSimpleName()+" 不能为空");
        }
        content = new GsonBuilder().disableHtmlEscaping().create().toJson(entity);
    }

    @Override
    public String toString() {
        return "CallInfoEntity{" +
                "action='" + action + '\'' +
                ", to='" + to + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
