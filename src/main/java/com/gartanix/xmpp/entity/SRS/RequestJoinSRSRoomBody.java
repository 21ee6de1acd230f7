/*
 * Parameters for joining an SRS room: room id, password, whether mic and video start closed,
 * client info and a vnum string. Only the all-fields constructor exists, so every instance is
 * built with all six values at once.
 */
package com.gartanix.xmpp.entity.SRS;

import com.gartanix.xmpp.entity.Many.room.joinroom.RequestCliInfs;

import java.io.Serializable;

public class RequestJoinSRSRoomBody implements Serializable {

    private String roomId;
    private String password;
    private boolean isCloseMic;
    private boolean isCloseVideo;
    private RequestCliInfs cliInfs;
    private String vnum;

    /**
     * Every argument is stored as given; null strings or a null cliInfs are not rejected here.
     */
    public RequestJoinSRSRoomBody(String roomId, String password, boolean isCloseMic, boolean isCloseVideo, RequestCliInfs cliInfs, String vnum) {
        this.roomId = roomId;
        this.password = password;
        this.isCloseMic = isCloseMic;
        this.isCloseVideo = isCloseVideo;
        this.cliInfs = cliInfs;
        this.vnum=vnum;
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

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The getter and setter names keep the isClose prefix (getIsCloseMic, setIsCloseMic), unlike
     * ResponeJoinSRSRoomBody, which uses isCloseMic and setCloseMic.
     */
    public boolean getIsCloseMic() {
        return isCloseMic;
    }

    public void setIsCloseMic(boolean closeMic) {
        isCloseMic = closeMic;
    }

    public boolean getIsCloseVideo() {
        return isCloseVideo;
    }

    public void setIsCloseVideo(boolean closeVideo) {
        isCloseVideo = closeVideo;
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
        // vnum is printed under the label vStreamProperty. The two booleans appear quoted, for
        // example isCloseMic='true', and cliInfs is printed through its own toString.
        return "RequestJoinSRSRoomBody{" +
                "roomId='" + roomId + '\'' +
                ", password='" + password + '\'' +
                ", isCloseMic='" + isCloseMic + '\'' +
                ", isCloseVideo='" + isCloseVideo + '\'' +
                ", cliInfs=" + cliInfs +
                ", vStreamProperty='" + vnum + '\'' +
                '}';
    }
}
