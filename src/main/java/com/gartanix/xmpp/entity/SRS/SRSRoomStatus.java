/*
 * Serializable holder for one room's full state: the session and room identity, the creator, the
 * guest and host passwords, the server address and port, the capacity limits, the screen layout,
 * the host, cohost and presenter numbers, and the lock and mute flags. Both field-filling
 * constructors and all setters store their arguments as given, with no checks or copies. The
 * shorter constructor leaves chatPermission and obj null. newHost and newCoHost can only be set
 * through their setters. toString prints every field, which includes those two.
 */
package com.gartanix.xmpp.entity.SRS;

import java.io.Serializable;
import java.util.List;

/**
 * Every value is kept exactly as received, so empty or malformed strings pass straight through to
 * whoever reads them.
 */
public class SRSRoomStatus implements Serializable {
    private String sessionId ;	//session id
    private String roomVersion ;	//room version
    private String roomId ;	//room id
    private String roomName ;	//room name
    private String roomMode ;	//room mode, biz/meeting
    private String creator ;	//creator number
    private String creatorUsername ;	//creator name
    private String createWay ;	//create way
    private String password ;	//guest password
    private String hostPassword ;	//host password
    private String srsLevel ;	//cloudroom level
    private String srs_url ;	//private team srs url
    /**
     * The only numeric field. It is 0 after the no-arg constructor until a value is set.
     */
    private int srs_http_api_port ;	//private team srs api port
    /**
     * Capacity limits are held as text. Nothing in this class parses or bounds them, so a value
     * such as "abc" is stored without complaint.
     */
    private String personNumMax ;	//max watching num
    private String publisherNumMax ;	//max online participants num
    private String winMode ;	//screen mode
    private String host ;	//host number
    /**
     * The list reference itself is kept, so later changes to the caller's list show up here. It is
     * null after the no-arg constructor, and MsgRoomSrsStatusBody calls contains on it when
     * assigning roles.
     */
    private List<String> cohost ;	//cohosts number list
    private String maxWin ;	//max screen display number
    private String presenter ;	//video presenter number
    private boolean isHideWin ;	//hide screen share
    private boolean isCloseMic ;	//mute all
    private boolean isCloseInOutSound ;	//forbid mic IO
    private boolean hostAccessLock ;	//host access lock
    private boolean joinLock ;	//join lock
    private boolean psLock ;	//participants lock
    private String chatPermission ;	//chat permission
    private String obj ;	//room attributes extended Json object
    /**
     * Neither constructor takes newHost or newCoHost, so both stay null until setNewHost or
     * setNewCoHost is called.
     */
    private String newHost;
    private String newCoHost;

    /**
     * Leaves every String and the list null, every boolean false and the port 0.
     */
    public SRSRoomStatus() {
    }

    /**
     * Fills every field except newHost and newCoHost, with the arguments in the same order as the
     * field declarations.
     */
    public SRSRoomStatus(String sessionId, String roomVersion, String roomId, String roomName, String roomMode, String creator, String creatorUsername, String createWay, String password, String hostPassword, String srsLevel, String srs_url, int srs_http_api_port, String personNumMax, String publisherNumMax, String winMode, String host, List<String> cohost, String maxWin, String presenter, boolean isHideWin, boolean isCloseMic, boolean isCloseInOutSound, boolean hostAccessLock, boolean joinLock, boolean psLock, String chatPermission, String obj) {
        this.sessionId = sessionId;
        this.roomVersion = roomVersion;
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomMode = roomMode;
        this.creator = creator;
        this.creatorUsername = creatorUsername;
        this.createWay = createWay;
        this.password = password;
        this.hostPassword = hostPassword;
        this.srsLevel = srsLevel;
        this.srs_url = srs_url;
        this.srs_http_api_port = srs_http_api_port;
        this.personNumMax = personNumMax;
        this.publisherNumMax = publisherNumMax;
        this.winMode = winMode;
        this.host = host;
        this.cohost = cohost;
        this.maxWin = maxWin;
        this.presenter = presenter;
        this.isHideWin = isHideWin;
        this.isCloseMic = isCloseMic;
        this.isCloseInOutSound = isCloseInOutSound;
        this.hostAccessLock = hostAccessLock;
        this.joinLock = joinLock;
        this.psLock = psLock;
        this.chatPermission = chatPermission;
        this.obj = obj;
    }
    /**
     * Same as the full constructor but without the last two arguments, so chatPermission and obj
     * remain null.
     */
    public SRSRoomStatus(String sessionId, String roomVersion, String roomId, String roomName, String roomMode, String creator, String creatorUsername, String createWay, String password, String hostPassword, String srsLevel, String srs_url, int srs_http_api_port, String personNumMax, String publisherNumMax, String winMode, String host, List<String> cohost, String maxWin, String presenter, boolean isHideWin, boolean isCloseMic, boolean isCloseInOutSound, boolean hostAccessLock, boolean joinLock, boolean psLock) {
        this.sessionId = sessionId;
        this.roomVersion = roomVersion;
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomMode = roomMode;
        this.creator = creator;
        this.creatorUsername = creatorUsername;
        this.createWay = createWay;
        this.password = password;
        this.hostPassword = hostPassword;
        this.srsLevel = srsLevel;
        this.srs_url = srs_url;
        this.srs_http_api_port = srs_http_api_port;
        this.personNumMax = personNumMax;
        this.publisherNumMax = publisherNumMax;
        this.winMode = winMode;
        this.host = host;
        this.cohost = cohost;
        this.maxWin = maxWin;
        this.presenter = presenter;
        this.isHideWin = isHideWin;
        this.isCloseMic = isCloseMic;
        this.isCloseInOutSound = isCloseInOutSound;
        this.hostAccessLock = hostAccessLock;
        this.joinLock = joinLock;
        this.psLock = psLock;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRoomVersion() {
        return roomVersion;
    }

    public void setRoomVersion(String roomVersion) {
        this.roomVersion = roomVersion;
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

    public String getChatPermission() {
        return chatPermission;
    }

    public void setChatPermission(String chatPermission) {
        this.chatPermission = chatPermission;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getCreateWay() {
        return createWay;
    }

    public void setCreateWay(String createWay) {
        this.createWay = createWay;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getHostPassword() {
        return hostPassword;
    }

    public void setHostPassword(String hostPassword) {
        this.hostPassword = hostPassword;
    }

    public String getSrsLevel() {
        return srsLevel;
    }

    public void setSrsLevel(String srsLevel) {
        this.srsLevel = srsLevel;
    }

    /**
     * Under JavaBean naming, this getter and setter pair exposes a property named srs_url,
     * underscore included.
     */
    public String getSrs_url() {
        return srs_url;
    }

    public void setSrs_url(String srs_url) {
        this.srs_url = srs_url;
    }

    /**
     * Returns 0 when no port was ever supplied, so callers cannot tell "unset" from an explicit 0.
     */
    public int getSrs_http_api_port() {
        return srs_http_api_port;
    }

    public void setSrs_http_api_port(int srs_http_api_port) {
        this.srs_http_api_port = srs_http_api_port;
    }

    public String getNewHost() {
        return newHost;
    }

    public void setNewHost(String newHost) {
        this.newHost = newHost;
    }

    public String getNewCoHost() {
        return newCoHost;
    }

    public void setNewCoHost(String newCoHost) {
        this.newCoHost = newCoHost;
    }

    public String getPersonNumMax() {
        return personNumMax;
    }

    public void setPersonNumMax(String personNumMax) {
        this.personNumMax = personNumMax;
    }

    public String getPublisherNumMax() {
        return publisherNumMax;
    }

    public void setPublisherNumMax(String publisherNumMax) {
        this.publisherNumMax = publisherNumMax;
    }

    public String getWinMode() {
        return winMode;
    }

    public void setWinMode(String winMode) {
        this.winMode = winMode;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it alter this object's
     * cohost set.
     */
    public List<String> getCohost() {
        return cohost;
    }

    /**
     * Replaces the reference. Passing null makes later contains checks on getCohost() throw
     * NullPointerException.
     */
    public void setCohost(List<String> cohost) {
        this.cohost = cohost;
    }

    public String getMaxWin() {
        return maxWin;
    }

    public void setMaxWin(String maxWin) {
        this.maxWin = maxWin;
    }

    public String getPresenter() {
        return presenter;
    }

    public void setPresenter(String presenter) {
        this.presenter = presenter;
    }

    /**
     * Because the getter is isHideWin and the setter is setHideWin, JavaBean naming sees a
     * property called hideWin. The same holds for closeMic and closeInOutSound below.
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

    public boolean isPsLock() {
        return psLock;
    }

    public void setPsLock(boolean psLock) {
        this.psLock = psLock;
    }

    /**
     * Each password prints as password='null' when it is null and as password='***' otherwise, so
     * only whether a password exists shows. The cohost list prints through List.toString, for
     * example cohost=[1002, 1003].
     */
    @Override
    public String toString() {
        // passwords are masked since this text ends up in logs
        return "SRSRoomStatus{" +
                "sessionId='" + sessionId + '\'' +
                ", roomVersion='" + roomVersion + '\'' +
                ", roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", roomMode='" + roomMode + '\'' +
                ", creator='" + creator + '\'' +
                ", creatorUsername='" + creatorUsername + '\'' +
                ", createWay='" + createWay + '\'' +
                ", password='" + (password == null ? null : "***") + '\'' +
                ", hostPassword='" + (hostPassword == null ? null : "***") + '\'' +
                ", srsLevel='" + srsLevel + '\'' +
                ", srs_url='" + srs_url + '\'' +
                ", srs_http_api_port=" + srs_http_api_port +
                ", personNumMax='" + personNumMax + '\'' +
                ", publisherNumMax='" + publisherNumMax + '\'' +
                ", winMode='" + winMode + '\'' +
                ", host='" + host + '\'' +
                ", cohost=" + cohost +
                ", maxWin='" + maxWin + '\'' +
                ", presenter='" + presenter + '\'' +
                ", isHideWin=" + isHideWin +
                ", isCloseMic=" + isCloseMic +
                ", isCloseInOutSound=" + isCloseInOutSound +
                ", hostAccessLock=" + hostAccessLock +
                ", joinLock=" + joinLock +
                ", psLock=" + psLock +
                ", chatPermission='" + chatPermission + '\'' +
                ", obj='" + obj + '\'' +
                ", newHost='" + newHost + '\'' +
                ", newCoHost='" + newCoHost + '\'' +
                '}';
    }
}
