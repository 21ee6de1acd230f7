package com.gartanix.xmpp.entity.Many.room.joinroom;

import java.io.Serializable;

/**
 * 加入房间内容
 */
public class RequestJoinRoomBody implements Serializable {
    private String kms;
    private String roomId;
    private String password;
    private String nickName;
    private boolean isCloseMic;
    private boolean isCloseVideo;
    private String avatarID;
    private RequestCliInfs cliInfs;
    private String vnum;

    /**
     * All values are stored as given. vnum may hold several numbers joined by a separator, as the
     * getVnums methods show.
     */
    public RequestJoinRoomBody(String kms  , String roomId, String password, String nickName, boolean isCloseMic, boolean isCloseVideo, String avatarID, RequestCliInfs cliInfs, String vnum) {
        this.kms = kms;
        this.roomId = roomId;
        this.password = password;
        this.nickName = nickName;
        this.isCloseMic = isCloseMic;
        this.isCloseVideo = isCloseVideo;
        this.avatarID = avatarID;
        this.cliInfs = cliInfs;
        this.vnum = vnum;
    }

    public String getKms() {
        return kms;
    }

    public void setKms(String kms) {
        this.kms = kms;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getPassword() {
        return password;
    }

    //按指定分隔符拆分多个vnum
    public String[] getVnums(String s) {
        // s is passed to String.split, which treats it as a regular expression, so "." or "|" must
        // be escaped. This returns null, not an empty array, when vnum is unset.
        if(vnum != null) {
            return vnum.split(s);
        } else {
            return null;
        }

    }

    //获取多个vnum 之间的分隔符 为,
    public String[] getVnums() {
        // Example: "a,,b" gives [a, "", b], while "a,b,," gives [a, b] because split drops
        // trailing empty parts. An empty vnum gives one empty element, not an empty array.
        if(vnum != null) {
            return vnum.split(",");
        } else {
            return null;
        }

    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isCloseMic() {
        return isCloseMic;
    }

    public void setCloseMic(boolean closeMic) {
        isCloseMic = closeMic;
    }

    public boolean isCloseVideo() {
        return isCloseVideo;
    }

    public void setCloseVideo(boolean closeVideo) {
        isCloseVideo = closeVideo;
    }

    public String getAvatarID() {
        return avatarID;
    }

    public void setAvatarID(String avatarID) {
        this.avatarID = avatarID;
    }

    public RequestCliInfs getCliInfs() {
        return cliInfs;
    }

    public void setCliInfs(RequestCliInfs cliInfs) {
        this.cliInfs = cliInfs;
    }

    public String getVnum() {
        return vnum;
    }

    public void setVnum(String vnum) {
        this.vnum = vnum;
    }

    @Override
    public String toString() {
        return "RequestJoinRoomBody{" +
                "kms='" + kms + '\'' +
                ", roomId='" + roomId + '\'' +
                ", password='" + password + '\'' +
                ", nickName='" + nickName + '\'' +
                ", isCloseMic=" + isCloseMic +
                ", isCloseVideo=" + isCloseVideo +
                ", avatarID='" + avatarID + '\'' +
                ", cliInfs=" + cliInfs +
                ", vnum='" + vnum + '\'' +
                '}';
    }
}
