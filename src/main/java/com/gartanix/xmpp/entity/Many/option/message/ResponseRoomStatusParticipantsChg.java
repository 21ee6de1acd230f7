/*
 * Data holder for one participant whose state changed in a room status message: account, identity,
 * join order and time, plus five on/off flags for video, microphone, speaker, window hiding and
 * screen-share pause. Values are set through the constructors or setters and read back through
 * getters, with no checks on any of them.
 */
package com.gartanix.xmpp.entity.Many.option.message;

import java.io.Serializable;

public class ResponseRoomStatusParticipantsChg implements Serializable {
    private String number;//账号
    private String idType;//身份
    private int joinIdx;//加入序号
    private String joinTime;//加入时间
    private boolean isCloseVideo;//是否关闭视频
    private boolean isCloseMic;//是否关闭麦克风
    private boolean isCloseSpeaker;//是否关闭扬声器
    private boolean isHideWin;//是否隐藏窗口
    private boolean isScreenPausing;//是否暂停投屏

    /**
     * Leaves the strings null, joinIdx 0 and every flag false, so an absent value cannot be told
     * apart from an explicit 0 or false.
     */
    public ResponseRoomStatusParticipantsChg() {
    }

    /**
     * Arguments are assigned in declaration order; with five adjacent booleans, swapping two of
     * them still compiles, so callers must pass isCloseVideo, isCloseMic, isCloseSpeaker,
     * isHideWin and isScreenPausing in exactly that order.
     */
    public ResponseRoomStatusParticipantsChg(String number, String idType, int joinIdx, String joinTime, boolean isCloseVideo, boolean isCloseMic, boolean isCloseSpeaker, boolean isHideWin, boolean isScreenPausing) {
        this.number = number;
        this.idType = idType;
        this.joinIdx = joinIdx;
        this.joinTime = joinTime;
        this.isCloseVideo = isCloseVideo;
        this.isCloseMic = isCloseMic;
        this.isCloseSpeaker = isCloseSpeaker;
        this.isHideWin = isHideWin;
        this.isScreenPausing = isScreenPausing;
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

    /**
     * Boolean accessors follow the bean pattern isX/setX, giving property names like closeVideo,
     * while the fields keep the is prefix; a field-based mapper such as Gson reads and writes keys
     * like isCloseVideo instead.
     */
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

    public boolean isHideWin() {
        return isHideWin;
    }

    public void setHideWin(boolean hideWin) {
        isHideWin = hideWin;
    }

    public boolean isScreenPausing() {
        return isScreenPausing;
    }

    public void setScreenPausing(boolean screenPausing) {
        isScreenPausing = screenPausing;
    }

    @Override
    public String toString() {
        return "ResponseRoomStatusParticipantsChg{" +
                "number='" + number + '\'' +
                ", idType='" + idType + '\'' +
                ", joinIdx=" + joinIdx +
                ", joinTime='" + joinTime + '\'' +
                ", isCloseVideo=" + isCloseVideo +
                ", isCloseMic=" + isCloseMic +
                ", isCloseSpeaker=" + isCloseSpeaker +
                ", isHideWin=" + isHideWin +
                ", isScreenPausing=" + isScreenPausing +
                '}';
    }
}
