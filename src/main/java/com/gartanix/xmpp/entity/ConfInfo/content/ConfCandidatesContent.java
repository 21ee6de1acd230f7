/*
 * Mutable body for a conference candidate message. It pairs a peer number with a candidate string
 * and with the sdpMid and sdpMLineIndex values that place that candidate within the session
 * description. It extends ResponseBody so it can serve as a body type, and each field has a getter
 * and a setter.
 */
package com.gartanix.xmpp.entity.ConfInfo.content;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ConfCandidatesContent extends ResponseBody implements Serializable {
    private String peerNumber;
    private String candidateStr;
    private String sdpMid;
    /**
     * A primitive int, so unlike the string fields it can never be null. An index of 0 refers to
     * the first media line.
     */
    private int sdpMLineIndex;

    public ConfCandidatesContent(String peerNumber, String candidateStr, String sdpMid, int sdpMLineIndex) {
        this.peerNumber = peerNumber;
        this.candidateStr = candidateStr;
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
    }

    public String getPeerNumber() {
        return peerNumber;
    }

    public void setPeerNumber(String peerNumber) {
        this.peerNumber = peerNumber;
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

    /**
     * sdpMLineIndex is wrapped in quotes even though it is an int, so the text reads like
     * sdpMLineIndex='0'. The string fields print as 'null' when unset.
     */
    @Override
    public String toString() {
        return "ConfCandidatesContentEntity{" +
                "peerNumber='" + peerNumber + '\'' +
                ", candidateStr='" + candidateStr + '\'' +
                ", sdpMid='" + sdpMid + '\'' +
                ", sdpMLineIndex='" + sdpMLineIndex + '\'' +
                '}';
    }
}
