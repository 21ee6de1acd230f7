/*
 * Carries one entry of the participants_exist list held by ResponeRoomInfo: identity strings, a
 * join index and join time, a presenter flag and five media or window toggles. It is a plain
 * mutable bean with no checks or derived values. Every field is reachable through a getter and
 * setter, and toString prints them all for logging.
 */
package com.gartanix.xmpp.entity.Many.room.joinroom;

import java.io.Serializable;

public class ResponeParticipantsExist implements Serializable {
    private String number;
    private String nickName;
    private String avatarID;
    private String stType;
    private String idType;
    private boolean isPresenter;
    /**
     * Stays 0 when the object comes from the no-argument constructor and nothing sets it, so 0
     * cannot be told apart from an unset index.
     */
    private int joinIdx;
    /**
     * Kept as an unparsed String; no format is checked here.
     */
    private String joinTime;
    private boolean isCloseVideo;
    private boolean isCloseMic;
    private boolean isCloseSpeaker;
    private boolean isHideWin;
    private boolean isScreenPausing;

    /**
     * Leaves every String null, joinIdx 0 and every boolean false, so callers that fill fields one
     * by one must set each one they later read.
     */
    public ResponeParticipantsExist() {
    }

    /**
     * Parameters are positional and the first five are all String, so swapping any two of them,
     * such as nickName and avatarID, still compiles; the same holds among the five trailing
     * booleans.
     */
    public ResponeParticipantsExist(String number, String nickName, String avatarID, String stType, String idType, boolean isPresenter, int joinIdx, String joinTime, boolean isCloseVideo, boolean isCloseMic, boolean isCloseSpeaker, boolean isHideWin, boolean isScreenPausing) {
        this.number = number;
        this.nickName = nickName;
        this.avatarID = avatarID;
        this.stType = stType;
        this.idType = idType;
        this.isPresenter = isPresenter;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarID() {
        return avatarID;
    }

    public void setAvatarID(String avatarID) {
        this.avatarID = avatarID;
    }

    public String getStType() {
        return stType;
    }

    public void setStType(String stType) {
        this.stType = stType;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * The boolean accessors follow JavaBeans naming, so tools that go by getters and setters see
     * this property as presenter, not isPresenter; the other is-prefixed fields are exposed the
     * same way.
     */
    public boolean isPresenter() {
        return isPresenter;
    }

    public void setPresenter(boolean presenter) {
        isPresenter = presenter;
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

    /**
     * Strings appear in single quotes, so a null field shows as 'null' and cannot be told from the
     * text null; booleans and joinIdx print bare.
     */
    @Override
    public String toString() {
        return "ResponeParticipantsExist{" +
                "number='" + number + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatarID='" + avatarID + '\'' +
                ", stType='" + stType + '\'' +
                ", idType='" + idType + '\'' +
                ", isPresenter=" + isPresenter +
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
