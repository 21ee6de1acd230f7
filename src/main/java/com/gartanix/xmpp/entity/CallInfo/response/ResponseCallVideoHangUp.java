/*
 * Response wrapper typed with CallVideoHangUpContent, which pairs it with the session-terminate
 * request. The constructor only forwards its five arguments.
 */
package com.gartanix.xmpp.entity.CallInfo.response;

import com.gartanix.xmpp.entity.CallInfo.content.CallVideoHangUpContent;

import java.io.Serializable;

public class ResponseCallVideoHangUp extends ResponseCallInfo<CallVideoHangUpContent> implements Serializable{

    public ResponseCallVideoHangUp(String action, String from, String sid, String version, CallVideoHangUpContent content) {
        super(action, from, sid, version, content);
    }


    /**
     * Same layout as the other response wrappers, with content printed through its own toString.
     */
    public String toString() {
        return "ResponseCallVideoHangUp{" +
                "action='" + action + '\'' +
                ", from='" + from + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content=" + content +
                '}';
    }
}
