package com.gartanix.xmpp.entity.Many.otherbehavior;

import java.io.Serializable;
import java.util.List;

/**
 * Body of "act_req_srs_pg": the numbers whose streams are requested, under the key remoteVideo,
 * the same shape RequestSrsPg sends. The answer comes back as ResponseSrsPg.
 */
public class RequestActReqPgBody implements Serializable {
    /**
     * Stored by reference, not copied.
     */
    private List<String> remoteVideo;

    public RequestActReqPgBody() {
    }

    public RequestActReqPgBody(List<String> remoteVideo) {
        this.remoteVideo = remoteVideo;
    }

    public List<String> getRemoteVideo() {
        return remoteVideo;
    }

    public void setRemoteVideo(List<String> remoteVideo) {
        this.remoteVideo = remoteVideo;
    }

    @Override
    public String toString() {
        return "RequestActReqPgBody{" +
                "remoteVideo=" + remoteVideo +
                '}';
    }
}
