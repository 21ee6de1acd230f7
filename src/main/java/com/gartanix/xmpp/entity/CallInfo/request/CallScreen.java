/*
 * Call message with a caller-chosen action and an empty content string. It has only the
 * four-argument constructor, so the action is set at construction and can be replaced later with
 * setAction.
 */
package com.gartanix.xmpp.entity.CallInfo.request;

import java.io.Serializable;

public class CallScreen extends CallInfo implements Serializable{

    public CallScreen(String action, String to, String sid, String version) {
        super(action, to, sid, version);
        super.setContent("");
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "CallScreenEntity{" +
                "action='" + action + '\'' +
                ", to='" + to + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
