/*
 * Extends ResponseBody with a list of RemoteVideoInfo that is held by reference and returned
 * unchanged by its getter.
 */
package com.gartanix.xmpp.entity.SRS;

import com.gartanix.xmpp.entity.ResponseBody;

import java.util.List;

public class ResponseSrsPg extends ResponseBody {
    /**
     * Package-private, so classes in this package can read or replace it without the accessors.
     */
    List<RemoteVideoInfo> remoteVideo;

    public ResponseSrsPg(List<RemoteVideoInfo> remoteVideo) {
        this.remoteVideo = remoteVideo;
    }

    public ResponseSrsPg() {
    }

    public List<RemoteVideoInfo> getRemoteVideo() {
        return remoteVideo;
    }

    public void setRemoteVideo(List<RemoteVideoInfo> remoteVideo) {
        this.remoteVideo = remoteVideo;
    }
}
