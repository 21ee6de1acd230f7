package com.gartanix.xmpp.entity.Many.room.joinroom;

import java.io.Serializable;

/**
 * 我的信息返回值
 */
public class ResponeMyselfInfo implements Serializable {
    private String number;
    private String idType;
    /**
     * This is set separately from ResponeJoinRoomBody.joinIdx. Nothing links the two values.
     */
    private int joinIdx;
    /**
     * joinTime is kept as a string. No parsing or format check happens here.
     */
    private String joinTime;
    private boolean isCloseVideo;
    private boolean isCloseMic;
    private boolean isCloseSpeaker;

    /**
     * Leaves the strings null, joinIdx 0, and all three flags false.
     */
    public ResponeMyselfInfo() {
    }

    /**
     * The three trailing booleans are video, mic, then speaker. A swapped argument still compiles.
     */
    public ResponeMyselfInfo(String number, String idType, int joinIdx, String joinTime, boolean isCloseVideo, boolean isCloseMic, boolean isCloseSpeaker) {
        this.number = number;
        this.idType = idType;
        this.joinIdx = joinIdx;
        this.joinTime = joinTime;
        this.isCloseVideo = isCloseVideo;
        this.isCloseMic = isCloseMic;
        this.isCloseSpeaker = isCloseSpeaker;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public int getJoinIdx() {
        return joinIdx;
    }

    public void setJoinIdx(int joinIdx) {
        this.joinIdx = joinIdx;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public boolean isCloseVideo() {
        return isCloseVideo;
    }

    public void setCloseVideo(boolean closeVideo) {
        isCloseVideo = closeVideo;
    }

    public boolean isCloseMic() {
        return isCloseMic;
    }

    public void setCloseMic(boolean closeMic) {
        isCloseMic = closeMic;
    }

    public boolean isCloseSpeaker() {
        return isCloseSpeaker;
    }

    public void setCloseSpeaker(boolean closeSpeaker) {
        isCloseSpeaker = closeSpeaker;
    }

    @Override
    public String toString() {
        return "ResponeMyselfInfo{" +
                "number='" + number + '\'' +
                ", idType='" + idType + '\'' +
                ", joinIdx=" + joinIdx +
                ", joinTime='" + joinTime + '\'' +
                ", isCloseVideo=" + isCloseVideo +
                ", isCloseMic=" + isCloseMic +
                ", isCloseSpeaker=" + isCloseSpeaker +
                '}';
    }
}
