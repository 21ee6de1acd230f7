/*
 * Builds a request tagged with the action transport-add, whose content is the Gson JSON text of a
 * candidate entry made from the four constructor arguments, ready to be sent as one message.
 */
package com.gartanix.xmpp.entity.ConfInfo.request;

import com.gartanix.xmpp.entity.ConfInfo.content.ConfCandidatesContent;

import java.io.Serializable;

public class ConfCandidates extends  ConfInfo<ConfCandidatesContent> implements Serializable {
    public ConfCandidates(String sdpMid, String candidate, String sdp, int sdpMLineIndex) {
        super();
        setAction("transport-add");
        setBody(new ConfCandidatesContent(sdpMid, candidate, sdp, sdpMLineIndex));
    }

    @Override
    public String toString() {
        return "ConfCandidatesEntity{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
