/*
 * Groups three parts: one ResponeRoomStatus with room settings, a list of invitees and a list of
 * ResponeParticipantsExist entries. It only stores what it is given and hands it back unchanged.
 */
package com.gartanix.xmpp.entity.Many.room.joinroom;

import java.io.Serializable;
import java.util.List;

public class ResponeRoomInfo implements Serializable {
    private ResponeRoomStatus room_status;
    private List<ResponeInvitees> invitees;
    private List<ResponeParticipantsExist> participants_exist;

    public ResponeRoomInfo() {
    }

    /**
     * Stores both lists by reference, so later changes to a caller's list show up here; any
     * argument may be null.
     */
    public ResponeRoomInfo(ResponeRoomStatus room_status, List<ResponeInvitees> invitees, List<ResponeParticipantsExist> participants_exist) {
        this.room_status = room_status;
        this.invitees = invitees;
        this.participants_exist = participants_exist;
    }

    public ResponeRoomStatus getRoom_status() {
        return room_status;
    }

    public void setRoom_status(ResponeRoomStatus room_status) {
        this.room_status = room_status;
    }

    public List<ResponeInvitees> getInvitees() {
        return invitees;
    }

    public void setInvitees(List<ResponeInvitees> invitees) {
        this.invitees = invitees;
    }

    public List<ResponeParticipantsExist> getParticipants_exist() {
        return participants_exist;
    }

    public void setParticipants_exist(List<ResponeParticipantsExist> participants_exist) {
        this.participants_exist = participants_exist;
    }

    /**
     * Nested objects and lists print through their own toString, so output length grows with the
     * number of invitees and participants.
     */
    @Override
    public String toString() {
        return "ResponeRoomInfo{" +
                "room_status=" + room_status +
                ", invitees=" + invitees +
                ", participants_exist=" + participants_exist +
                '}';
    }
}
