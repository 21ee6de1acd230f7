/*
 * Bundles a room status with two lists of ResponeSRSMemberInfo, one for members who are present
 * and one for invited members, as plain mutable state with no validation.
 */
package com.gartanix.xmpp.entity.SRS;

import java.io.Serializable;
import java.util.List;

public class ResponeSRSRoomInfo implements Serializable{
    /**
     * 会议的参数信息
     */
    private SRSRoomStatus room_status;
    /**
     * 而参加者已经存在会议中或者已经进入会议，但会议未开始的参加者。
     */
    private List<ResponeSRSMemberInfo> participants_exist;
    /**
     * 被邀请但未加入会议的用户
     */
    private List<ResponeSRSMemberInfo> invitees;

    public ResponeSRSRoomInfo() {
    }

    /**
     * Stores the given lists by reference and accepts null, in which case the getters return null
     * and callers must check before iterating.
     */
    public ResponeSRSRoomInfo(SRSRoomStatus room_status, List<ResponeSRSMemberInfo> participants_exist, List<ResponeSRSMemberInfo> invitees) {
        this.room_status = room_status;
        this.participants_exist = participants_exist;
        this.invitees = invitees;
    }

    public SRSRoomStatus getRoom_status() {
        return room_status;
    }

    public void setRoom_status(SRSRoomStatus room_status) {
        this.room_status = room_status;
    }

    public List<ResponeSRSMemberInfo> getParticipants_exist() {
        return participants_exist;
    }

    public void setParticipants_exist(List<ResponeSRSMemberInfo> participants_exist) {
        this.participants_exist = participants_exist;
    }

    public List<ResponeSRSMemberInfo> getInvitees() {
        return invitees;
    }

    public void setInvitees(List<ResponeSRSMemberInfo> invitees) {
        this.invitees = invitees;
    }

    /**
     * The nested toString calls print each member in full through ResponeSRSMemberInfo.toString.
     */
    @Override
    public String toString() {
        return "ResponeSRSRoomInfo{" +
                "room_status=" + room_status +
                ", participants_exist=" + participants_exist +
                ", invitees=" + invitees +
                '}';
    }
}
