/*
 * Outgoing message that carries a candidate payload. The constructor fixes the action to
 * "transport-add" and stores the CallVideoCandidatesContent in content as its JSON form.
 */
package com.gartanix.xmpp.entity.CallInfo.request;

import com.gartanix.xmpp.entity.CallInfo.content.CallVideoCandidatesContent;

import java.io.Serializable;

public class CallVideoCandidates extends CallInfo<CallVideoCandidatesContent> implements Serializable{

    public CallVideoCandidates(String to, String sid, String version, CallVideoCandidatesContent content) {
        super("transport-add", to, sid, version);
        // The body is serialised once here, so later changes to the content object do not show up
        // in the message.
        super.setBody(content);
    }

    private void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "CallVideoCandidatesEntity{" +
                "action='" + action + '\'' +
                ", to='" + to + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
