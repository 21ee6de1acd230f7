/*
 * Holds the settings used in the desktop slots of XmppVideoCollect and XmppVideoEncode: the ints
 * frame, bitRate and gop and the string capability, without XmppVideoInfo's format, size, fec and
 * dynamicTuning.
 */
package com.gartanix.xmpp.entity.UserInfo.response.content;

import java.io.Serializable;

public class XmppVideoDesktop implements Serializable {
    /**
     * After the no-argument constructor the ints are 0 and capability is null, so an unfilled
     * block reads as zeros rather than as absent.
     */
    private int frame;
    private String capability;
    private int bitRate;
    private int gop;

    public XmppVideoDesktop() {
    }

    /**
     * The order is frame, capability, bitRate, gop; bitRate and gop are adjacent ints, so swapping
     * them still compiles.
     */
    public XmppVideoDesktop(int frame, String capability, int bitRate, int gop) {
        this.frame = frame;
        this.capability = capability;
        this.bitRate = bitRate;
        this.gop = gop;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public String getCapability() {
        return capability;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public int getGop() {
        return gop;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    @Override
    public String toString() {
        return "VideoDesktop{" +
                "frame=" + frame +
                ", capability='" + capability + '\'' +
                ", bitRate=" + bitRate +
                ", gop=" + gop +
                '}';
    }
}
