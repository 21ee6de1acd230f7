package com.gartanix.xmpp.entity.CallInfo.content;

import java.io.Serializable;

/**
 * Payload of "session-terminate": {"reason": ...}. CallVideoHangUp builds it when sending and
 * ParseXmppRecvCallInfo reads it when receiving. The values used are listed in HangUpReason.
 */
public class CallVideoHangUpContent implements Serializable {
    private String reason;

    public CallVideoHangUpContent(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "CallVideoHangUpContent{" +
                "reason='" + reason + '\'' +
                '}';
    }
}
