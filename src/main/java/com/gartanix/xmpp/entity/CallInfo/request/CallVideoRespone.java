/*
 * Outgoing call-answer message with the action "session-accept". The supplied
 * CallVideoResponeContent is turned into JSON in the constructor. There is no setAction here, so
 * the action can change only through the inherited protected field.
 */
package com.gartanix.xmpp.entity.CallInfo.request;

import com.gartanix.xmpp.entity.CallInfo.content.CallVideoResponeContent;

import java.io.Serializable;

public class CallVideoRespone extends CallInfo<CallVideoResponeContent> implements Serializable{

    public CallVideoRespone(String to, String sid, String version, CallVideoResponeContent callVideoResponeContent) {
        super("session-accept", to, sid, version);
        super.setBody(callVideoResponeContent);
    }

    @Override
    public String toString() {
        return "CallVideoResponeEntity{" +
                "action='" + action + '\'' +
                ", to='" + to + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
