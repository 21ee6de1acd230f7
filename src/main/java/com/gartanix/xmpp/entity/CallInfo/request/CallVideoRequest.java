/*
 * Outgoing call-start message. The constructor fixes the action to "session-initiate" and
 * serialises the given CallVideoRequestContent into content as JSON.
 */
package com.gartanix.xmpp.entity.CallInfo.request;

import com.gartanix.xmpp.entity.CallInfo.content.CallVideoRequestContent;

import java.io.Serializable;

public class CallVideoRequest extends CallInfo<CallVideoRequestContent> implements Serializable{

    public CallVideoRequest(String to, String sid, String version, CallVideoRequestContent content) {
        super("session-initiate", to, sid, version);
        // This runs after super, so the base fields are already set. The JSON string is built at
        // this moment and is not refreshed later.
        super.setBody(content);
    }

    private void setAction(String action){
        this.action = action;
    }

    @Override
    public String toString() {
        return "CallVideoRequestEntity{" +
                "action='" + action + '\'' +
                ", to='" + to + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
