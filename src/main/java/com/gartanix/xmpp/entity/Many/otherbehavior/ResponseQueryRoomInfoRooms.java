/*
 * Describes one room as returned by a room query: identity and naming strings, creator and host
 * entries, numeric limits and modes, boolean display, sound and lock flags, a password, a join
 * time and the participant list. The single constructor sets all twenty-two fields by position,
 * and getters and setters expose each one. Two derived reads sit on top: getMember joins the
 * participant list into one comma-separated string, and isVideoCall tests roomMode. Both read the
 * current field values, so a setter call made before them changes their result.
 */
package com.gartanix.xmpp.entity.Many.otherbehavior;

import java.io.Serializable;
import java.util.List;

public class ResponseQueryRoomInfoRooms implements Serializable {
    private String sessionId;//	"room3_session",
    private String roomId;//	"room3",
    private String roomName;//	"myroom",
    private String roomMode;//	"av/audio",
    private String creator;//	"047c4a",
    private String creatorUsername;//	创建者名称
    private int kmsLevel;//		业务服务器级别 0:自由 1:默认 2:V网
    private int createWay; // 0:快速创建 1:预约创建 2:内部电话
    private String kms_url; // 服务器的地址
    private int personNumMax;//		3,
    private int publisherNumMax;//6,		这是代表可发布流的最大数量
    private int winMode;//		2,
    private String host;//	"047c4a",
    /**
     * A String, unlike the int limits above, so code comparing it with personNumMax or
     * publisherNumMax must parse it first.
     */
    private String maxWin;//		"5",
    /**
     * The isX boolean fields here are read through isX() and written through setX(), so JavaBeans
     * naming sees them as hideWin, closeMic and closeInOutSound.
     */
    private boolean isHideWin;//		true,
    private boolean isCloseMic;//		false,
    private boolean isCloseInOutSound;//		false,
    private boolean hostAccessLock;//		false,
    private boolean joinLock;//false,
    private String password;//		会议密码
    private String joinTime;
    private List<String> participants;//		["047c4a",],

    /**
     * Arguments are assigned strictly by position. Several neighbouring parameters share a type:
     * the five booleans after maxWin, the int pairs and triples, and the runs of Strings. Passing
     * them in the wrong order still compiles and silently swaps the values. There is no
     * no-argument constructor, so every instance is built through this one.
     */
    public ResponseQueryRoomInfoRooms(String sessionId, String roomId, String roomName, String roomMode, String creator, String creatorUsername, int kmsLevel, int createWay,
                                      String kms_url, int personNumMax, int publisherNumMax, int winMode, String host, String maxWin, boolean isHideWin, boolean isCloseMic, boolean isCloseInOutSound, boolean hostAccessLock, boolean joinLock, String password, String joinTime, List<String> participants) {
        this.sessionId = sessionId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomMode = roomMode;
        this.creator = creator;
        this.creatorUsername = creatorUsername;
        this.kmsLevel = kmsLevel;
        this.createWay = createWay;
        this.kms_url = kms_url;
        this.personNumMax = personNumMax;
        this.publisherNumMax = publisherNumMax;
        this.winMode = winMode;
        this.host = host;
        this.maxWin = maxWin;
        this.isHideWin = isHideWin;
        this.isCloseMic = isCloseMic;
        this.isCloseInOutSound = isCloseInOutSound;
        this.hostAccessLock = hostAccessLock;
        this.joinLock = joinLock;
        this.password = password;
        this.joinTime = joinTime;
        // The list is stored as passed, not copied, so later changes by the caller show up in
        // getParticipants and getMember.
        this.participants = participants;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomMode() {
        return roomMode;
    }

    public void setRoomMode(String roomMode) {
        this.roomMode = roomMode;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreatorUsername() {
        return creatorUsername;
    }

    public void setCreatorUsername(String creatorUsername) {
        this.creatorUsername = creatorUsername;
    }

    public int getKmsLevel() {
        return kmsLevel;
    }

    public void setKmsLevel(int kmsLevel) {
        this.kmsLevel = kmsLevel;
    }

    public int getCreateWay() {
        return createWay;
    }

    public void setCreateWay(int createWay) {
        this.createWay = createWay;
    }

    public String getKms_url() {
        return kms_url;
    }

    public void setKms_url(String kms_url) {
        this.kms_url = kms_url;
    }

    public int getPersonNumMax() {
        return personNumMax;
    }

    public void setPersonNumMax(int personNumMax) {
        this.personNumMax = personNumMax;
    }

    public int getPublisherNumMax() {
        return publisherNumMax;
    }

    public void setPublisherNumMax(int publisherNumMax) {
        this.publisherNumMax = publisherNumMax;
    }

    public int getWinMode() {
        return winMode;
    }

    public void setWinMode(int winMode) {
        this.winMode = winMode;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getMaxWin() {
        return maxWin;
    }

    public void setMaxWin(String maxWin) {
        this.maxWin = maxWin;
    }

    public boolean isHideWin() {
        return isHideWin;
    }

    public void setHideWin(boolean hideWin) {
        isHideWin = hideWin;
    }

    public boolean isCloseMic() {
        return isCloseMic;
    }

    public void setCloseMic(boolean closeMic) {
        isCloseMic = closeMic;
    }

    public boolean isCloseInOutSound() {
        return isCloseInOutSound;
    }

    public void setCloseInOutSound(boolean closeInOutSound) {
        isCloseInOutSound = closeInOutSound;
    }

    public boolean isHostAccessLock() {
        return hostAccessLock;
    }

    public void setHostAccessLock(boolean hostAccessLock) {
        this.hostAccessLock = hostAccessLock;
    }

    public boolean isJoinLock() {
        return joinLock;
    }

    public void setJoinLock(boolean joinLock) {
        this.joinLock = joinLock;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public List<String> getParticipants() {
        return participants;
    }

    public void setParticipants(List<String> participants) {
        this.participants = participants;
    }

    /**
     * Joins participants into one comma-separated string by putting a comma before every entry and
     * then dropping the first character. For ["047c4a","047c4c"] the loop builds ",047c4a,047c4c"
     * and the result is "047c4a,047c4c"; an empty list returns "". participants must be non-null,
     * since size() is called on it directly, and a null entry is appended as the text null.
     */
    public String getMember() {
        String data = "";
        for (int i = 0; i < participants.size(); i++) {
            data += "," + participants.get(i);
        }
        // The length check keeps substring(1) off an empty string. After at least one pass, data
        // always starts with the comma this drops, even when the first entry is empty.
        return data.length() > 0 ? data.substring(1) : data;
    }

    /**
     * True only when roomMode equals "video" exactly, case included, so "Video", "av" or "audio"
     * give false; a null roomMode throws NullPointerException because equals is called on it.
     */
    public boolean isVideoCall() {
        return roomMode.equals("video");
    }

    /**
     * Lists all twenty-two fields in declaration order, with the string fields wrapped in single
     * quotes.
     */
    @Override
    public String toString() {
        return "ResponseQueryRoomInfoRooms{" +
                "sessionId='" + sessionId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", roomMode='" + roomMode + '\'' +
                ", creator='" + creator + '\'' +
                ", creatorUsername='" + creatorUsername + '\'' +
                ", kmsLevel=" + kmsLevel +
                ", createWay=" + createWay +
                ", kms_url='" + kms_url + '\'' +
                ", personNumMax=" + personNumMax +
                ", publisherNumMax=" + publisherNumMax +
                ", winMode=" + winMode +
                ", host='" + host + '\'' +
                ", maxWin='" + maxWin + '\'' +
                ", isHideWin=" + isHideWin +
                ", isCloseMic=" + isCloseMic +
                ", isCloseInOutSound=" + isCloseInOutSound +
                ", hostAccessLock=" + hostAccessLock +
                ", joinLock=" + joinLock +
                ", password='" + password + '\'' +
                ", joinTime='" + joinTime + '\'' +
                ", participants=" + participants +
                '}';
    }
}
