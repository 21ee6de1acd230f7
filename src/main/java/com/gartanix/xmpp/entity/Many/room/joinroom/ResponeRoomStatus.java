/*
 * Holds the settings of one room as a flat, mutable bean: identifiers, creator data, mode and
 * capacity numbers, a kmsLevel and kms_url, who is host, presenter and cohost, and five boolean
 * switches. ResponeRoomInfo keeps one of these as room_status next to the invitee and participant
 * lists. No field is validated or derived from another; each getter returns exactly what the
 * constructor or the matching setter last stored.
 */
package com.gartanix.xmpp.entity.Many.room.joinroom;

import java.io.Serializable;
import java.util.List;

public class ResponeRoomStatus implements Serializable {
    private String sessionId;
    private String roomId;
    private String roomName;
    private String password;
    private String creator;
    private String creatorUsername;
    /**
     * createWay, kmsLevel, winMode and the two maximums are plain ints with no range check; each
     * is 0 when built with the no-argument constructor and not set.
     */
    private int createWay;
    private String roomMode;
    private int kmsLevel;
    private String kms_url;
    /**
     * Nothing here ties personNumMax to publisherNumMax or to the size of any participant list;
     * comparing them is left to callers.
     */
    private int personNumMax;
    private int publisherNumMax;
    private int winMode;
    private String host;
    private String presenter;
    /**
     * Unlike host and presenter, which each hold one String, cohost is a list that may hold
     * several entries or be null.
     */
    private List<String> cohost;
    private String maxWin;
    private boolean isHideWin;
    private boolean isCloseMic;
    private boolean isCloseInOutSound;
    /**
     * Named without the is prefix, yet its accessors isHostAccessLock and setHostAccessLock give
     * the same bean property name as the field; joinLock works the same way.
     */
    private boolean hostAccessLock;
    private boolean joinLock;

    /**
     * Leaves all Strings and cohost null, ints 0 and booleans false.
     */
    public ResponeRoomStatus() {
    }

    /**
     * Takes all 22 fields in declaration order. The first six parameters are all String and
     * several ints sit side by side, so passing arguments in the wrong order still compiles and
     * silently stores values in the wrong fields.
     */
    public ResponeRoomStatus(String sessionId, String roomId, String roomName, String password, String creator, String creatorUsername, int createWay, String roomMode, int kmsLevel, String kms_url, int personNumMax, int publisherNumMax, int winMode, String host, String presenter, List<String> cohost, String maxWin, boolean isHideWin, boolean isCloseMic, boolean isCloseInOutSound, boolean hostAccessLock, boolean joinLock) {
        this.sessionId = sessionId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.password = password;
        this.creator = creator;
        this.creatorUsername = creatorUsername;
        this.createWay = createWay;
        this.roomMode = roomMode;
        this.kmsLevel = kmsLevel;
        this.kms_url = kms_url;
        this.personNumMax = personNumMax;
        this.publisherNumMax = publisherNumMax;
        this.winMode = winMode;
        this.host = host;
        this.presenter = presenter;
        // The cohost list is kept by reference, not copied.
        this.cohost = cohost;
        this.maxWin = maxWin;
        this.isHideWin = isHideWin;
        this.isCloseMic = isCloseMic;
        this.isCloseInOutSound = isCloseInOutSound;
        this.hostAccessLock = hostAccessLock;
        this.joinLock = joinLock;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public int getCreateWay() {
        return createWay;
    }

    public void setCreateWay(int createWay) {
        this.createWay = createWay;
    }

    public String getRoomMode() {
        return roomMode;
    }

    public void setRoomMode(String roomMode) {
        this.roomMode = roomMode;
    }

    public int getKmsLevel() {
        return kmsLevel;
    }

    public void setKmsLevel(int kmsLevel) {
        this.kmsLevel = kmsLevel;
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

    public String getPresenter() {
        return presenter;
    }

    public void setPresenter(String presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object.
     */
    public List<String> getCohost() {
        return cohost;
    }

    public void setCohost(List<String> cohost) {
        this.cohost = cohost;
    }

    public String getMaxWin() {
        return maxWin;
    }

    public void setMaxWin(String maxWin) {
        this.maxWin = maxWin;
    }

    /**
     * Bean tools see this pair as the property hideWin; isCloseMic and isCloseInOutSound below are
     * likewise exposed as closeMic and closeInOutSound.
     */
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

    /**
     * Writes all 22 fields in declaration order, Strings in single quotes and cohost through the
     * list's own toString, so a null list prints as null.
     */
    @Override
    public String toString() {
        return "ResponeRoomStatus{" +
                "sessionId='" + sessionId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", password='" + password + '\'' +
                ", creator='" + creator + '\'' +
                ", creatorUsername='" + creatorUsername + '\'' +
                ", createWay=" + createWay +
                ", roomMode='" + roomMode + '\'' +
                ", kmsLevel=" + kmsLevel +
                ", kms_url='" + kms_url + '\'' +
                ", personNumMax=" + personNumMax +
                ", publisherNumMax=" + publisherNumMax +
                ", winMode=" + winMode +
                ", host='" + host + '\'' +
                ", presenter='" + presenter + '\'' +
                ", cohost=" + cohost +
                ", maxWin='" + maxWin + '\'' +
                ", isHideWin=" + isHideWin +
                ", isCloseMic=" + isCloseMic +
                ", isCloseInOutSound=" + isCloseInOutSound +
                ", hostAccessLock=" + hostAccessLock +
                ", joinLock=" + joinLock +
                '}';
    }
}
