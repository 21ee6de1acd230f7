package com.gartanix.xmpp.entity.Many.room.joinroom;

import java.io.Serializable;

/**
 * 返回值 参与者列表内容
 */
public class ResponeInvitees implements Serializable {
    /**
     * number and idType are kept as plain strings. No format is checked here.
     */
    private String number;
    private String nickName;
    private String idType;
    private boolean isCloseVideo;
    private boolean isCloseMic;
    private boolean isCloseSpeaker;
    private boolean isHideWin;

    /**
     * Leaves the strings null and all four flags false.
     */
    public ResponeInvitees() {
    }

    /**
     * The four booleans follow the order video, mic, speaker, hidden window. Swapping two of them
     * still compiles without any warning.
     */
    public ResponeInvitees(String number, String nickName, String idType, boolean isCloseVideo, boolean isCloseMic, boolean isCloseSpeaker, boolean isHideWin) {
        this.number = number;
        this.nickName = nickName;
        this.idType = idType;
        this.isCloseVideo = isCloseVideo;
        this.isCloseMic = isCloseMic;
        this.isCloseSpeaker = isCloseSpeaker;
        this.isHideWin = isHideWin;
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

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * The accessors drop the "is" prefix: isCloseVideo becomes isCloseVideo and setCloseVideo. The
     * same holds for the other flags.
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
        return "ResponeInvitees{" +
                "number='" + number + '\'' +
                ", nickName='" + nickName + '\'' +
                ", idType='" + idType + '\'' +
                ", isCloseVideo=" + isCloseVideo +
                ", isCloseMic=" + isCloseMic +
                ", isCloseSpeaker=" + isCloseSpeaker +
                ", isHideWin=" + isHideWin +
                '}';
    }
}
