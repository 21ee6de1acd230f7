/*
 * Mutable body that pairs a peer number with an SDP text and extends ResponseBody. Equality and
 * hashing are both defined over these two fields.
 */
package com.gartanix.xmpp.entity.ConfInfo.content;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;
import java.util.Objects;

public class ConfSDPContent extends ResponseBody implements Serializable {
    private String peerNumber;
    private String sdp;

    public ConfSDPContent(String peerNumber, String sdp) {
        this.peerNumber = peerNumber;
        this.sdp = sdp;
    }

    public String getPeerNumber() {
        return peerNumber;
    }

    public void setPeerNumber(String peerNumber) {
        this.peerNumber = peerNumber;
    }

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConfSDPContent that = (ConfSDPContent) o;
        return Objects.equals(peerNumber, that.peerNumber) &&
                Objects.equals(sdp, that.sdp);
    }

    /**
     * Uses the same two fields as equals, so equal instances get the same hash. Both fields have
     * setters, so changing one after the object is placed in a HashSet or used as a HashMap key
     * leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(peerNumber, sdp);
    }

    @Override
    public String toString() {
        return "ConfSDPContentEntity{" +
                "peerNumber='" + peerNumber + '\'' +
                ", sdp='" + sdp + '\'' +
                '}';
    }
}
