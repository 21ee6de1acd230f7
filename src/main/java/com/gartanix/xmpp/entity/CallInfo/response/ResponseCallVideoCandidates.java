/*
 * Response wrapper typed with CallVideoCandidatesContent, which matches the body of the
 * transport-add request. All five constructor arguments go straight to ResponseCallInfo.
 */
package com.gartanix.xmpp.entity.CallInfo.response;

import com.gartanix.xmpp.entity.CallInfo.content.CallVideoCandidatesContent;

import java.io.Serializable;

public class ResponseCallVideoCandidates extends ResponseCallInfo<CallVideoCandidatesContent> implements Serializable{

    public ResponseCallVideoCandidates(String action, String from, String sid, String version, CallVideoCandidatesContent candidatesEntity) {
        super(action, from, sid, version, candidatesEntity);
    }

    /**
     * Content is printed unquoted, using the stored value's own toString.
     */
    public String toString() {
        return "ResponseCallVideoCandidates{" +
                "action='" + action + '\'' +
                ", from='" + from + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content=" + content +
                '}';
    }
}
