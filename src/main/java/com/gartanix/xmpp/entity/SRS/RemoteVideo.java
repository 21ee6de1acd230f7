/*
 * Holds the string array that RequestSrsPg sends as its body, keeping it by reference.
 */
package com.gartanix.xmpp.entity.SRS;

public class RemoteVideo {
    private String[] remoteVideo;

    public RemoteVideo(String[] remoteVideo) {
        this.remoteVideo = remoteVideo;
    }

}
