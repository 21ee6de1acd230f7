/*
 * Describes one set of video settings as nine flat values: the strings capability and videoFormat,
 * six ints and the dynamicTuning flag. It is the block reused for localSmall, localBig and remote
 * in XmppVideoCollect, and for remote in XmppVideoEncode and XmppVideoDecode. It is a plain bean
 * that checks no values, so zero or negative sizes and rates are stored as given.
 */
package com.gartanix.xmpp.entity.UserInfo.response.content;

import java.io.Serializable;

public class XmppVideoInfo implements Serializable {
    private String capability;
    private String videoFormat;
    /**
     * After the no-argument constructor, every int starts at 0 and dynamicTuning at false. A block
     * built that way and never filled therefore reads as a 0 by 0 size with frame 0, rather than
     * as missing.
     */
    private int frame;
    private int videoSizeWidth;
    private int videoSizeHeight;
    private int bitRate;
    private int gop;
    private int fec;
    private boolean dynamicTuning;

    public XmppVideoInfo() {
    }

    /**
     * The six ints follow the two strings in the order frame, width, height, bitRate, gop, fec.
     * For example, (cap, fmt, 30, 640, 480, ...) puts 30 in frame and 640 by 480 in the size, and
     * any reordering of these ints still compiles.
     */
    public XmppVideoInfo(String capability, String videoFormat, int frame, int videoSizeWidth, int videoSizeHeight, int bitRate, int gop, int fec, boolean dynamicTuning) {
        this.capability = capability;
        this.videoFormat = videoFormat;
        this.frame = frame;
        this.videoSizeWidth = videoSizeWidth;
        this.videoSizeHeight = videoSizeHeight;
        this.bitRate = bitRate;
        this.gop = gop;
        this.fec = fec;
        this.dynamicTuning = dynamicTuning;
    }

    @Override
    public String toString() {
        return "VideoInfo{" +
                "capability='" + capability + '\'' +
                ", videoFormat='" + videoFormat + '\'' +
                ", frame=" + frame +
                ", videoSizeWidth=" + videoSizeWidth +
                ", videoSizeHeight=" + videoSizeHeight +
                ", bitRate=" + bitRate +
                ", gop=" + gop +
                ", fec=" + fec +
                ", dynamicTuning=" + dynamicTuning +
                '}';
    }

    public int getFec() {
        return fec;
    }

    public void setFec(int fec) {
        this.fec = fec;
    }

    public boolean isDynamicTuning() {
        return dynamicTuning;
    }

    public void setDynamicTuning(boolean dynamicTuning) {
        this.dynamicTuning = dynamicTuning;
    }

    public String getCapability() {
        return capability;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public int getVideoSizeWidth() {
        return videoSizeWidth;
    }

    public void setVideoSizeWidth(int videoSizeWidth) {
        this.videoSizeWidth = videoSizeWidth;
    }

    public int getVideoSizeHeight() {
        return videoSizeHeight;
    }

    public void setVideoSizeHeight(int videoSizeHeight) {
        this.videoSizeHeight = videoSizeHeight;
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
}
