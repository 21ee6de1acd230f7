package com.gartanix.xmpp.entity.CallInfo.content;

import java.io.Serializable;

/**
 * One ICE candidate of a one-to-one call, sent and received under "transport-add". The keys match
 * ConfCandidatesContent without the peer number: candidateStr, sdpMid and sdpMLineIndex. Gson uses
 * the field names as JSON keys, so renaming a field changes the wire format.
 */
public class CallVideoCandidatesContent implements Serializable {
    private String candidateStr;
    private String sdpMid;
    /**
     * Zero-based position of the matching m= line in the SDP.
     */
    private int sdpMLineIndex;

    public CallVideoCandidatesContent(String candidateStr, String sdpMid, int sdpMLineIndex) {
        this.candidateStr = candidateStr;
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
    }

    public String getCandidateStr() {
        return candidateStr;
    }

    public void setCandidateStr(String candidateStr) {
        this.candidateStr = candidateStr;
    }

    public String getSdpMid() {
        return sdpMid;
    }

    public void setSdpMid(String sdpMid) {
        this.sdpMid = sdpMid;
    }

    public int getSdpMLineIndex() {
        return sdpMLineIndex;
    }

    public void setSdpMLineIndex(int sdpMLineIndex) {
        this.sdpMLineIndex = sdpMLineIndex;
    }

    @Override
    public String toString() {
        return "CallVideoCandidatesContent{" +
                "candidateStr='" + candidateStr + '\'' +
                ", sdpMid='" + sdpMid + '\'' +
                ", sdpMLineIndex=" + sdpMLineIndex +
                '}';
    }
}
