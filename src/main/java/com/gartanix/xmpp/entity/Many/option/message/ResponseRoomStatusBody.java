/*
 * Room status response body that groups a change reason, an action type, the room status and three
 * participant lists for joins, leaves and changes. Fields use underscore names such as chg_reason
 * and participants_join, which a field-based mapper like Gson takes as JSON keys unchanged, so
 * renaming a field changes which key it reads.
 */
package com.gartanix.xmpp.entity.Many.option.message;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;
import java.util.List;

public class ResponseRoomStatusBody extends ResponseBody implements Serializable {
    private String chg_reason;
    private String actType;
    private ResponseRoomStatusSubStatus room_status;
    private List<ResponseRoomStatusParticipantsJoin> participants_join;
    private List<ResponseRoomStatusParticipantsLeave> participants_leave;
    private List<ResponseRoomStatusParticipantsChg> participants_chg;

    /**
     * Leaves every field null, so each list getter may return null when a message lacks that list;
     * callers should check before iterating.
     */
    public ResponseRoomStatusBody() {
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    /**
     * Like the other list getters, returns the stored list itself rather than a copy, so changes
     * made by the caller also change this body.
     */
    public List<ResponseRoomStatusParticipantsLeave> getParticipants_leave() {
        return participants_leave;
    }

    public void setParticipants_leave(List<ResponseRoomStatusParticipantsLeave> participants_leave) {
        this.participants_leave = participants_leave;
    }

    public List<ResponseRoomStatusParticipantsChg> getParticipants_chg() {
        return participants_chg;
    }

    public void setParticipants_chg(List<ResponseRoomStatusParticipantsChg> participants_chg) {
        this.participants_chg = participants_chg;
    }

    /**
     * Sets only chg_reason, room_status and participants_join; actType, participants_leave and
     * participants_chg stay null until their setters run.
     */
    public ResponseRoomStatusBody(String chg_reason, ResponseRoomStatusSubStatus room_status, List<ResponseRoomStatusParticipantsJoin> participants_join) {
        this.chg_reason = chg_reason;
        this.room_status = room_status;
        this.participants_join = participants_join;
    }

    public String getChg_reason() {
        return chg_reason;
    }

    public void setChg_reason(String chg_reason) {
        this.chg_reason = chg_reason;
    }

    public ResponseRoomStatusSubStatus getRoom_status() {
        return room_status;
    }

    public void setRoom_status(ResponseRoomStatusSubStatus room_status) {
        this.room_status = room_status;
    }

    public List<ResponseRoomStatusParticipantsJoin> getParticipants_join() {
        return participants_join;
    }

    public void setParticipants_join(List<ResponseRoomStatusParticipantsJoin> participants_join) {
        this.participants_join = participants_join;
    }

    @Override
    public String toString() {
        // Each list prints through the toString of its entries, so every participant appears with
        // all its fields, and a null list prints as null.
        return "ResponseRoomStatusBody{" +
                "chg_reason='" + chg_reason + '\'' +
                ", actType='" + actType + '\'' +
                ", room_status=" + room_status +
                ", participants_join=" + participants_join +
                ", participants_leave=" + participants_leave +
                ", participants_chg=" + participants_chg +
                '}';
    }
}
