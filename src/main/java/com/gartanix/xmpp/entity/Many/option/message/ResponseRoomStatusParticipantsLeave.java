/*
 * Data holder for one participant who left a room: client address, source, account, nickname, join
 * and leave times, identity, join order and four on/off flags, with no screen-pause flag unlike
 * the change entry. Times are kept as strings as received, with no parsing and no check that
 * leaveTime follows joinTime.
 */
package com.gartanix.xmpp.entity.Many.option.message;

import java.io.Serializable;

public class ResponseRoomStatusParticipantsLeave implements Serializable {
    private String cliIp;//客户端IP
    private String source;//来源
    private String number;//账号
    private String nickName;//昵称
    private String joinTime;//加入时间
    private String leaveTime;//离开时间
    private String idType;//身份
    private int joinIdx;//加入序号
    private boolean isCloseVideo;//是否关闭视频
    private boolean isCloseMic;//是否关闭麦克风
    private boolean isCloseSpeaker;//是否关闭扬声器
    private boolean isHideWin;//是否隐藏窗口

    /**
     * Leaves the seven strings null, joinIdx 0 and the four flags false until a setter or mapper
     * fills them.
     */
    public ResponseRoomStatusParticipantsLeave() {
    }

    /**
     * Takes all twelve fields in declaration order; seven adjacent String parameters and four
     * adjacent booleans mean a swapped argument still compiles, so callers must follow this order
     * exactly.
     */
    public ResponseRoomStatusParticipantsLeave(String cliIp, String source, String number, String nickName, String joinTime, String leaveTime, String idType, int joinIdx, boolean isCloseVideo, boolean isCloseMic, boolean isCloseSpeaker, boolean isHideWin) {
        this.cliIp = cliIp;
        this.source = source;
        this.number = number;
        this.nickName = nickName;
        this.joinTime = joinTime;
        this.leaveTime = leaveTime;
        this.idType = idType;
        this.joinIdx = joinIdx;
        this.isCloseVideo = isCloseVideo;
        this.isCloseMic = isCloseMic;
        this.isCloseSpeaker = isCloseSpeaker;
        this.isHideWin = isHideWin;
    }

    public String getCliIp() {
        return cliIp;
    }

    public void setCliIp(String cliIp) {
        this.cliIp = cliIp;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    /**
     * Returns the leave time string unchanged; any date parsing or comparison with joinTime is up
     * to the caller.
     */
    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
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

    /**
     * Boolean accessors use bean names such as isCloseVideo and setCloseVideo for fields that keep
     * the is prefix; field-based mapping like Gson uses keys such as isCloseVideo, while
     * bean-based mapping sees closeVideo.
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

    @Override
    public String toString() {
        // Prints every field, including the client address, so logging this object records where
        // the participant connected from.
        return "ResponseRoomStatusParticipantsLeave{" +
                "cliIp='" + cliIp + '\'' +
                ", source='" + source + '\'' +
                ", number='" + number + '\'' +
                ", nickName='" + nickName + '\'' +
                ", joinTime='" + joinTime + '\'' +
                ", leaveTime='" + leaveTime + '\'' +
                ", idType='" + idType + '\'' +
                ", joinIdx=" + joinIdx +
                ", isCloseVideo=" + isCloseVideo +
                ", isCloseMic=" + isCloseMic +
                ", isCloseSpeaker=" + isCloseSpeaker +
                ", isHideWin=" + isHideWin +
                '}';
    }
}
