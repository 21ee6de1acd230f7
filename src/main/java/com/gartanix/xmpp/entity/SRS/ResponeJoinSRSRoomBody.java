/*
 * Reply to an SRS room join. On top of ResponseBody's success flag and result code, it carries an
 * id type, level, join index, mic state, the member's own info, resolution, room info, coturn
 * settings and a creation time string. The full constructor does not assign the inherited
 * return_code and result_code. Nested objects are printed through their own toString.
 */
package com.gartanix.xmpp.entity.SRS;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponeJoinSRSRoomBody extends ResponseBody implements Serializable {

    private String idType;
    /**
     * level and joinIdx are primitive ints, so they read as 0 when never set.
     */
    private int level;
    private int joinIdx;
    private boolean isCloseMic;
    private ResponeSRSMemberInfo myself_info;
    private ResponeSRSResoultion resolution;
    private ResponeSRSRoomInfo roomInfo;
    private SRSCoturn coturn;
    private String rCreateTime;

    public ResponeJoinSRSRoomBody() {
    }

    public ResponeJoinSRSRoomBody(String idType, int level, int joinIdx, boolean isCloseMic, ResponeSRSMemberInfo myself_info, ResponeSRSResoultion resolution, ResponeSRSRoomInfo roomInfo, SRSCoturn coturn, String rCreateTime) {
        this.idType = idType;
        this.level = level;
        this.joinIdx = joinIdx;
        this.isCloseMic = isCloseMic;
        this.myself_info = myself_info;
        this.resolution = resolution;
        this.roomInfo = roomInfo;
        this.coturn = coturn;
        this.rCreateTime = rCreateTime;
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

    /**
     * The boolean accessor pair here is isCloseMic/setCloseMic, unlike the getIsCloseMic style in
     * the join request body.
     */
    public boolean isCloseMic() {
        return isCloseMic;
    }

    public void setCloseMic(boolean closeMic) {
        isCloseMic = closeMic;
    }

    public ResponeSRSMemberInfo getMyself_info() {
        return myself_info;
    }

    public void setMyself_info(ResponeSRSMemberInfo myself_info) {
        this.myself_info = myself_info;
    }

    public ResponeSRSResoultion getResolution() {
        return resolution;
    }

    public void setResolution(ResponeSRSResoultion resolution) {
        this.resolution = resolution;
    }

    public ResponeSRSRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(ResponeSRSRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public SRSCoturn getCoturn() {
        return coturn;
    }

    public void setCoturn(SRSCoturn coturn) {
        this.coturn = coturn;
    }

    /**
     * The accessors keep the lowercase r of the field name, giving getrCreateTime and
     * setrCreateTime.
     */
    public String getrCreateTime() {
        return rCreateTime;
    }

    public void setrCreateTime(String rCreateTime) {
        this.rCreateTime = rCreateTime;
    }

    @Override
    public String toString() {
        // return_code and result_code come from ResponseBody. rCreateTime remains a string and is
        // printed in quotes.
        return "ResponeJoinSRSRoomBody{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", idType='" + idType + '\'' +
                ", level=" + level +
                ", joinIdx=" + joinIdx +
                ", isCloseMic=" + isCloseMic +
                ", myself_info=" + myself_info +
                ", resolution=" + resolution +
                ", roomInfo=" + roomInfo +
                ", coturn=" + coturn +
                ", rCreateTime='" + rCreateTime + '\'' +
                '}';
    }
}
