package com.gartanix.xmpp.entity.Many.room.joinroom;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

/**
 * 加入会议返回值Body
 */
public class ResponeJoinRoomBody extends ResponseBody implements Serializable {
    private String idType;
    private int level;
    /**
     * joinIdx also exists in myself_info. Nothing here keeps the two values in step.
     */
    private int joinIdx;
    private ResponeMyselfInfo myself_info;
    private ResponeResoultion resolution;
    private ResponeRoomInfo roomInfo;

    /**
     * level and joinIdx start at 0 here, which cannot be told apart from a real 0.
     */
    public ResponeJoinRoomBody() {
    }

    /**
     * return_code and result_code come from ResponseBody and are set directly. roomId is not an
     * argument, so it stays unset.
     */
    public ResponeJoinRoomBody(boolean return_code, String result_code, String idType, int level, int joinIdx, ResponeMyselfInfo myself_info, ResponeResoultion resolution, ResponeRoomInfo roomInfo) {
        this.return_code = return_code;
        this.result_code = result_code;
        this.idType = idType;
        this.level = level;
        this.joinIdx = joinIdx;
        this.myself_info = myself_info;
        this.resolution = resolution;
        this.roomInfo = roomInfo;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getJoinIdx() {
        return joinIdx;
    }

    public void setJoinIdx(int joinIdx) {
        this.joinIdx = joinIdx;
    }

    public ResponeMyselfInfo getMyself_info() {
        return myself_info;
    }

    public void setMyself_info(ResponeMyselfInfo myself_info) {
        this.myself_info = myself_info;
    }

    public ResponeResoultion getResolution() {
        return resolution;
    }

    public void setResolution(ResponeResoultion resolution) {
        this.resolution = resolution;
    }

    public ResponeRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(ResponeRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public String toString() {
        // The inherited return_code, result_code and roomId are left out of this output.
        return "ResponeJoinRoomBody{" +
                "idType='" + idType + '\'' +
                ", level=" + level +
                ", joinIdx=" + joinIdx +
                ", myself_info=" + myself_info +
                ", resolution=" + resolution +
                ", roomInfo=" + roomInfo +
                '}';
    }
}
