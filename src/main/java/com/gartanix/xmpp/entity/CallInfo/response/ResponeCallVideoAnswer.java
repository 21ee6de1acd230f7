/*
 * Response-side wrapper typed with CallVideoResponeContent, the same body type that the
 * session-accept request serialises. The constructor passes all five values unchanged to
 * ResponseCallInfo.
 */
package com.gartanix.xmpp.entity.CallInfo.response;

import com.gartanix.xmpp.entity.CallInfo.content.CallVideoResponeContent;

import java.io.Serializable;

public class ResponeCallVideoAnswer extends ResponseCallInfo<CallVideoResponeContent> implements Serializable{

    public ResponeCallVideoAnswer(String action, String from, String sid, String version, CallVideoResponeContent callVideoResponeEntity) {
        super(action, from, sid, version, callVideoResponeEntity);
    }

    /**
     * Prints the same five fields as the other response wrappers, with content unquoted.
     */
    public String toString() {
        return "ResponeCallVideoAnswer{" +
                "action='" + action + '\'' +
                ", from='" + from + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content=" + content +
                '}';
    }
}
