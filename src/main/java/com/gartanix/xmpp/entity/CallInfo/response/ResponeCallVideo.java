/*
 * Response-side wrapper typed with CallVideoRequestContent, the same body type that the
 * session-initiate request serialises. It passes all five constructor values unchanged to
 * ResponseCallInfo and adds only a toString.
 */
package com.gartanix.xmpp.entity.CallInfo.response;

import com.gartanix.xmpp.entity.CallInfo.content.CallVideoRequestContent;

import java.io.Serializable;

public class ResponeCallVideo extends ResponseCallInfo<CallVideoRequestContent> implements Serializable {

    public ResponeCallVideo(String action, String from, String sid, String version, CallVideoRequestContent callVideoEntity) {
        super(action, from, sid, version, callVideoEntity);
    }


    /**
     * Content is appended without quotes, so its text comes from whatever toString the stored
     * value has.
     */
    public String toString() {
        return "ResponeCallVideoRequest{" +
                "action='" + action + '\'' +
                ", from='" + from + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content=" + content +
                '}';
    }
}
