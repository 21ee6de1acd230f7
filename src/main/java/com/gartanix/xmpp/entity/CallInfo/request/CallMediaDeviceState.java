/*
 * Call message whose action is given either in the constructor or later through the public
 * setAction. Content is preset to an empty string instead of a JSON body.
 */
package com.gartanix.xmpp.entity.CallInfo.request;

import java.io.Serializable;

public class CallMediaDeviceState extends CallInfo implements Serializable{
    public CallMediaDeviceState(String action, String to, String sid, String version) {
        super(action, to, sid, version);
        // With content set to "", toString prints content='' rather than content='null' when no
        // body is sent.
        super.setContent("");
    }

    /**
     * This form leaves action null, so setAction has to be called before getAction returns
     * anything useful.
     */
    public CallMediaDeviceState(String to, String sid, String version) {
        super(to, sid, version);
        super.setContent("");
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String toString() {
        return "CallMediaDeviceStateEntity{" +
                "action='" + action + '\'' +
                ", to='" + to + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
