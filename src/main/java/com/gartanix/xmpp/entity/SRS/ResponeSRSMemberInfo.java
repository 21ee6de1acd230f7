/*
 * Mutable, serializable record of one conference member's state. It holds identity strings, media
 * flags such as closed video, microphone and speaker, the list of offered video stream properties
 * and the one chosen from it, a pull-stream address, and volume readings. Equality and hashing
 * cover every field except isHost, isCoHost, volume and volumeValue, so two snapshots that differ
 * only in role flags or volume compare equal. compareTo orders only by whether both video and
 * microphone are closed, which is looser than equals. The chosen streamProperty must be set after
 * vStreamProperty, because setStreamProperty checks the value against that list.
 */
package com.gartanix.xmpp.entity.SRS;

import com.gartanix.xmpp.entity.SRS.notify.VStreamProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The Comparable ordering disagrees with equals, so a sorted set or map that relies on compareTo
 * would treat all members with the same closed-media state as duplicates.
 */
public class ResponeSRSMemberInfo implements Serializable,Comparable<ResponeSRSMemberInfo>,Cloneable {
    private String cliIp;
    private String source;
    private String number;
    private String nickName;
    private String avatarID;
    private String mobile;
    private String joinTime;
    private String leaveTime;
    private String joinIdx;
    private String idType;
    private String stType;
    private boolean isPresenter;
    private boolean isCloseVideo;
    private boolean isCloseMic;
    private boolean isCloseSpeaker;
    private boolean isHideWin;
    private boolean isDriving;
    private String level;
    private boolean isScreenPausing;
    /**
     * 视频分辨率
     * */
    private List<VStreamProperty> vStreamProperty;
    private String scSourceNumber;
    private String scNumber;
    private boolean isPlay;
    private String pullStreamIp;
    /**
     * Stays 0 unless it is set by the full constructor or by setPullStreamPort.
     */
    private int pullStreamPort;
    private String say;
    private String type;


    /**
     * isHost and isCoHost are set only through these setters, never by the full constructor, and
     * both are left out of equals, hashCode and toString.
     */
    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public boolean isCoHost() {
        return isCoHost;
    }

    public void setCoHost(boolean coHost) {
        isCoHost = coHost;
    }

    /**
     * 是否是主持人
     */
    private boolean isHost;

    /**
     * 是否是联席主持人
     */
    private boolean isCoHost;

    /**
     * Unlike volumeValue, volume is left out of toString as well as out of equals and hashCode,
     * and no constructor sets it.
     */
    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /**
     * 用户的麦克风实时音量
     */
    private int volume;

    @Override
    public ResponeSRSMemberInfo clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same vStreamProperty list and
        // streamProperty object. A change made to the list through one instance is seen through
        // the other.
        return (ResponeSRSMemberInfo) super.clone();
    }

    @Override
    public String toString() {
        // Prints every field except isHost, isCoHost and volume; vStreamProperty and
        // streamProperty are printed through VStreamProperty's own toString.
        return "ResponeSRSMemberInfo{" +
                "cliIp='" + cliIp + '\'' +
                ", source='" + source + '\'' +
                ", number='" + number + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatarID='" + avatarID + '\'' +
                ", mobile='" + mobile + '\'' +
                ", joinTime='" + joinTime + '\'' +
                ", leaveTime='" + leaveTime + '\'' +
                ", joinIdx='" + joinIdx + '\'' +
                ", idType='" + idType + '\'' +
                ", stType='" + stType + '\'' +
                ", isPresenter=" + isPresenter +
                ", isCloseVideo=" + isCloseVideo +
                ", isCloseMic=" + isCloseMic +
                ", isCloseSpeaker=" + isCloseSpeaker +
                ", isHideWin=" + isHideWin +
                ", isDriving=" + isDriving +
                ", level='" + level + '\'' +
                ", isScreenPausing=" + isScreenPausing +
                ", vStreamProperty=" + vStreamProperty +
                ", scSourceNumber='" + scSourceNumber + '\'' +
                ", scNumber='" + scNumber + '\'' +
                ", isPlay=" + isPlay +
                ", pullStreamIp='" + pullStreamIp + '\'' +
                ", pullStreamPort=" + pullStreamPort +
                ", say='" + say + '\'' +
                ", type='" + type + '\'' +
                ", streamProperty=" + streamProperty +
                ", volumeValue=" + volumeValue +
                ", isPrivateChat=" + isPrivateChat +
                '}';
    }

    /**
     * Sets every field except isHost, isCoHost, volume, volumeValue and streamProperty, which keep
     * their defaults of false, 0 and null. The closeSpeaker parameter feeds isCloseSpeaker, and
     * the list is stored by reference without being copied.
     */
    public ResponeSRSMemberInfo(String cliIp, String source, String number, String nickName, String avatarID, String mobile, String joinTime, String leaveTime, String joinIdx, String idType, String stType, boolean isPresenter, boolean isCloseVideo, boolean isCloseMic, boolean closeSpeaker, boolean isHideWin, boolean isDriving, String level, boolean isScreenPausing, List<VStreamProperty> vStreamProperty, String scSourceNumber, String scNumber, boolean isPlay, String pullStreamIp, int pullStreamPort, String say, String type, boolean isPrivateChat) {
        this.cliIp = cliIp;
        this.source = source;
        this.number = number;
        this.nickName = nickName;
        this.avatarID = avatarID;
        this.mobile = mobile;
        this.joinTime = joinTime;
        this.leaveTime = leaveTime;
        this.joinIdx = joinIdx;
        this.idType = idType;
        this.stType = stType;
        this.isPresenter = isPresenter;
        this.isCloseVideo = isCloseVideo;
        this.isCloseMic = isCloseMic;
        this.isCloseSpeaker = closeSpeaker;
        this.isHideWin = isHideWin;
        this.isDriving = isDriving;
        this.level = level;
        this.isScreenPausing = isScreenPausing;
        this.vStreamProperty = vStreamProperty;
        this.scSourceNumber = scSourceNumber;
        this.scNumber = scNumber;
        this.isPlay = isPlay;
        this.pullStreamIp = pullStreamIp;
        this.pullStreamPort = pullStreamPort;
        this.say = say;
        this.type = type;
        this.isPrivateChat = isPrivateChat;
    }

    public String getSay() {
        return say;
    }

    public void setSay(String say) {
        this.say = say;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPrivateChat() {
        return isPrivateChat;
    }

    public void setPrivateChat(boolean privateChat) {
        isPrivateChat = privateChat;
    }

    private boolean isPrivateChat;

    public String getPullStreamIp() {
        return pullStreamIp;
    }

    public void setPullStreamIp(String pullStreamIp) {
        this.pullStreamIp = pullStreamIp;
    }

    public int getPullStreamPort() {
        return pullStreamPort;
    }

    public void setPullStreamPort(int pullStreamPort) {
        this.pullStreamPort = pullStreamPort;
    }

    /**
     * Leaves every reference field null, every boolean false and every int 0, so setStreamProperty
     * on such an instance does nothing until a list is set.
     */
    public ResponeSRSMemberInfo() {
    }

    public int getVolumeValue() {
        return volumeValue;
    }

    public void setVolumeValue(int volumeValue) {
        this.volumeValue = volumeValue;
    }

    /**
     * 麦克风的实时音量
     */
    private int volumeValue;

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public VStreamProperty getStreamProperty() {
        return streamProperty;
    }

    /**
     * Stores the value only when some entry of vStreamProperty returns true from equalsWH for it.
     * If no entry matches, IllegalArgumentException is thrown; if the list is null, streamProperty
     * keeps whatever value it had before. Set vStreamProperty first.
     */
    public void setStreamProperty(VStreamProperty streamProperty) {
        if (vStreamProperty != null) {
            // The loop variable shadows the field of the same name: this.vStreamProperty is the
            // list, the unqualified name is the current entry, and equalsWH is called on that
            // entry with the candidate as its argument.
            for (VStreamProperty vStreamProperty : this.vStreamProperty) {
                if (vStreamProperty.equalsWH(streamProperty)) {
                    // The first match wins, and the candidate object itself is stored rather than
                    // the matching list entry.
                    this.streamProperty = streamProperty;
                    return;
                }
            }
            // Also reached for an empty list, so while vStreamProperty is empty every call throws
            // and streamProperty cannot be changed through this method.
            throw new IllegalArgumentException("设置的参数不匹配，请从列表vStreamProperty 中选择合适的值进行设置");
        }
    }

    /**
     * Stores the value with no check against vStreamProperty, so it works even when the list is
     * null or does not contain the value.
     */
    public void setTestStreamProperty(VStreamProperty streamProperty) {
        this.streamProperty = streamProperty;

    }

    /**
     * 设置分辨率
     */
    private VStreamProperty streamProperty;

    public String getScSourceNumber() {
        return scSourceNumber;
    }

    public void setScSourceNumber(String scSourceNumber) {
        this.scSourceNumber = scSourceNumber;
    }

    public String getScNumber() {
        return scNumber;
    }

    public void setScNumber(String scNumber) {
        this.scNumber = scNumber;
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

    public String getAvatarID() {
        return avatarID;
    }

    public void setAvatarID(String avatarID) {
        this.avatarID = avatarID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getJoinIdx() {
        return joinIdx;
    }

    public void setJoinIdx(String joinIdx) {
        this.joinIdx = joinIdx;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getStType() {
        return stType;
    }

    public void setStType(String stType) {
        this.stType = stType;
    }

    public boolean isPresenter() {
        return isPresenter;
    }

    public void setPresenter(boolean presenter) {
        isPresenter = presenter;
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
        this.isCloseSpeaker = closeSpeaker;
    }

    public boolean isHideWin() {
        return isHideWin;
    }

    public void setHideWin(boolean hideWin) {
        isHideWin = hideWin;
    }

    public boolean isDriving() {
        return isDriving;
    }

    public void setDriving(boolean driving) {
        isDriving = driving;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isScreenPausing() {
        return isScreenPausing;
    }

    public void setScreenPausing(boolean screenPausing) {
        isScreenPausing = screenPausing;
    }

    /**
     * Returns the stored list itself, so edits made to it change which values setStreamProperty
     * accepts.
     */
    public List<VStreamProperty> getvStreamProperty() {
        return vStreamProperty;
    }

    /**
     * Replacing the list neither clears nor rechecks streamProperty, which can then hold a value
     * that is absent from the new list.
     */
    public void setvStreamProperty(List<VStreamProperty> vStreamProperty) {
        this.vStreamProperty = vStreamProperty;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // ResponeSRSMemberInfo.
        if (o == null || getClass() != o.getClass()) return false;
        ResponeSRSMemberInfo that = (ResponeSRSMemberInfo) o;
        // The lists are compared through List.equals, so entry order matters, and streamProperty
        // is compared through VStreamProperty.equals, not equalsWH.
        return isPresenter == that.isPresenter && isCloseVideo == that.isCloseVideo && isCloseMic == that.isCloseMic && isCloseSpeaker == that.isCloseSpeaker && isHideWin == that.isHideWin && isDriving == that.isDriving && isScreenPausing == that.isScreenPausing && isPlay == that.isPlay && pullStreamPort == that.pullStreamPort && isPrivateChat == that.isPrivateChat && Objects.equals(cliIp, that.cliIp) && Objects.equals(source, that.source) && Objects.equals(number, that.number) && Objects.equals(nickName, that.nickName) && Objects.equals(avatarID, that.avatarID) && Objects.equals(mobile, that.mobile) && Objects.equals(joinTime, that.joinTime) && Objects.equals(leaveTime, that.leaveTime) && Objects.equals(joinIdx, that.joinIdx) && Objects.equals(idType, that.idType) && Objects.equals(stType, that.stType) && Objects.equals(level, that.level) && Objects.equals(vStreamProperty, that.vStreamProperty) && Objects.equals(scSourceNumber, that.scSourceNumber) && Objects.equals(scNumber, that.scNumber) && Objects.equals(pullStreamIp, that.pullStreamIp) && Objects.equals(say, that.say) && Objects.equals(type, that.type) && Objects.equals(streamProperty, that.streamProperty);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects get equal hashes, and a
        // field added to one method must also be added to the other. Changing any of these fields
        // while the object is in a HashSet, or is a HashMap key, leaves it stored under its old
        // hash.
        return Objects.hash(cliIp, source, number, nickName, avatarID, mobile, joinTime, leaveTime, joinIdx, idType, stType, isPresenter, isCloseVideo, isCloseMic, isCloseSpeaker, isHideWin, isDriving, level, isScreenPausing, vStreamProperty, scSourceNumber, scNumber, isPlay, pullStreamIp, pullStreamPort, say, type, streamProperty, isPrivateChat);
    }

    /**
     * Members with both video and microphone closed come after the others; the rest are equal.
     */
    @Override
    public int compareTo(ResponeSRSMemberInfo o) {
        // Boolean.compare puts false before true. For example, a member with video closed but
        // microphone open gives false and one with both closed gives true; compare(false, true)
        // returns -1, so the first member sorts earlier. Ties return 0, so a stable sort such as
        // List.sort keeps the earlier order among them.
        return Boolean.compare(isCloseVideo && isCloseMic, o.isCloseVideo && o.isCloseMic);
    }
}
