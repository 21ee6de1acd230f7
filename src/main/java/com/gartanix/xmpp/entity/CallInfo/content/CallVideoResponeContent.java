/*
 * Carries a call answer's media type and SDP, with sdpType defaulting to "answer" unless the
 * three-argument constructor passes another value.
 */
package com.gartanix.xmpp.entity.CallInfo.content;

import java.io.Serializable;

public class CallVideoResponeContent implements Serializable {
    private String mediaType;
    private String sdpType;
    private String sdp;

    public CallVideoResponeContent(String mediaType, String sdp) {
        this.mediaType = mediaType;
        // Set here so the two-argument path always yields "answer"; the three-argument constructor
        // calls this one and then overwrites the value.
        this.sdpType = "answer";
        this.sdp = sdp;
    }

    public CallVideoResponeContent(String mediaType, String sdpType, String sdp) {
        this(mediaType, sdp);
        this.sdpType = sdpType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getSdpType() {
        return sdpType;
    }

    public void setSdpType(String sdpType) {
        this.sdpType = sdpType;
    }

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        // The label reads CallVideoResponeContentEntity rather than the class's own name.
        return "CallVideoResponeContentEntity{" +
                "mediaType='" + mediaType + '\'' +
                ", sdpType='" + sdpType + '\'' +
                ", sdp='" + sdp + '\'' +
                '}';
    }
}
