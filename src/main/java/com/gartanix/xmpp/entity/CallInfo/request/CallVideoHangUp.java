/*
 * Outgoing hang-up message. The constructor fixes the action to "session-terminate", wraps the
 * reason string in a CallVideoHangUpContent and stores that wrapper's JSON in content.
 */
package com.gartanix.xmpp.entity.CallInfo.request;

import com.gartanix.xmpp.entity.CallInfo.content.CallVideoHangUpContent;

import java.io.Serializable;

public class CallVideoHangUp extends CallInfo<CallVideoHangUpContent> implements Serializable{


    public CallVideoHangUp(String to, String sid, String version, String reason) {
        super("session-terminate", to, sid, version);
        // The reason goes through the wrapper rather than straight into content, so content holds
        // JSON produced from that object instead of the bare reason text.
        super.setBody(new CallVideoHangUpContent(reason));
    }

    private void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "CallVideoHangUpEntity{" +
                "action='" + action + '\'' +
                ", to='" + to + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
