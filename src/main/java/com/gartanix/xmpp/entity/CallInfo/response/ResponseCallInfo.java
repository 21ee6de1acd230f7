package com.gartanix.xmpp.entity.CallInfo.response;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

/**
 * Received one-to-one call message: the action, the sender's JID in from, the session id, the
 * version (the part after '#', as ParseXmppRecvCallInfo passes it) and the parsed content of type
 * T. action, return_code, result_code, roomId and msg are the fields inherited from ResponseBody.
 */
public class ResponseCallInfo<T> extends ResponseBody implements Serializable {
    protected String from;      //  caller JID
    protected String sid;       //  session id
    protected String version;   //  version
    protected T content;

    /**
     * Leaves every field null.
     */
    public ResponseCallInfo() {
    }

    /**
     * content is stored by reference, not copied.
     */
    public ResponseCallInfo(String action, String from, String sid, String version, T content) {
        this.action = action;
        this.from = from;
        this.sid = sid;
        this.version = version;
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ResponseCallInfo{" +
                "action='" + action + '\'' +
                ", from='" + from + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content=" + content +
                '}';
    }
}
