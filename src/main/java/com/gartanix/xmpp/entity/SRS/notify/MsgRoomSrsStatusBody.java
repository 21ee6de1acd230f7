/*
 * Serializable body of a room status change. It carries the reason, the new room settings, the
 * joined, left and changed member lists, the action type, and an optional earlier room status. The
 * setHost methods read the host number and cohost list of that earlier status and set host and
 * cohost flags on the joined and changed members in place, leaving the leave list untouched. The
 * earlier status must be stored, either through setOld_room_status or by passing it to setHost,
 * before setHost() does anything beyond logging.
 */
package com.gartanix.xmpp.entity.SRS.notify;

import com.gartanix.mzlogger.MzLogger;
import com.gartanix.xmpp.entity.SRS.ResponeSRSMemberInfo;
import com.gartanix.xmpp.entity.SRS.SRSRoomStatus;

import java.io.Serializable;
import java.util.List;

public class MsgRoomSrsStatusBody implements Serializable {
    private String chg_reason ;	//change reason，leave:leave room,close:closeroom
    private SRSRoomStatus room_status ;	//room setting
    private List<ResponeSRSMemberInfo> participants_join ;	//joined room member list
    private List<ResponeSRSMemberInfo> participants_leave ;	//leave room member list
    private List<ResponeSRSMemberInfo> participants_chg ;	//new host or cohost member list
    private String actType;	//current action type
    /**
     * Set only by setOld_room_status or setHost(SRSRoomStatus). It has no getter and is left out
     * of toString.
     */
    private SRSRoomStatus old_room_status ;

    public MsgRoomSrsStatusBody() {
    }

    public MsgRoomSrsStatusBody(String chg_reason, SRSRoomStatus room_status, List<ResponeSRSMemberInfo> participants_join, List<ResponeSRSMemberInfo> participants_leave, List<ResponeSRSMemberInfo> participants_chg, String actType) {
        this.chg_reason = chg_reason;
        this.room_status = room_status;
        this.participants_join = participants_join;
        this.participants_leave = participants_leave;
        this.participants_chg = participants_chg;
        this.actType = actType;
    }

    public String getChg_reason() {
        return chg_reason;
    }

    public void setChg_reason(String chg_reason) {
        this.chg_reason = chg_reason;
    }

    public SRSRoomStatus getRoom_status() {
        return room_status;
    }

    public void setRoom_status(SRSRoomStatus room_status) {
        this.room_status = room_status;
    }

    public List<ResponeSRSMemberInfo> getParticipants_join() {
        return participants_join;
    }

    public void setParticipants_join(List<ResponeSRSMemberInfo> participants_join) {
        this.participants_join = participants_join;
    }

    public List<ResponeSRSMemberInfo> getParticipants_leave() {
        return participants_leave;
    }

    public void setParticipants_leave(List<ResponeSRSMemberInfo> participants_leave) {
        this.participants_leave = participants_leave;
    }

    public List<ResponeSRSMemberInfo> getParticipants_chg() {
        return participants_chg;
    }

    /**
     * Works from whatever old_room_status holds at the time. If it is still null, only the log
     * line runs. A null member list is skipped, so a body with only joiners still gets them
     * marked.
     */
    public void setHost() {
        MzLogger.iSDK("testSRSData  setHost=,room_status="+room_status);
        if (old_room_status != null) {
            if (participants_join != null) {
                setRole(participants_join);
            }
            if (participants_chg != null) {
                setRole(participants_chg);
            }
        }
    }
    /**
     * Stores the argument before marking roles, so passing null also clears any earlier stored
     * status and skips role marking.
     */
    public void setHost(SRSRoomStatus old_room_status) {
        this.old_room_status = old_room_status;
        MzLogger.iSDK("testSRSData  setHost=,room_status="+room_status);
        if (old_room_status != null) {
            if (participants_join != null) {
                setRole(participants_join);
            }
            if (participants_chg != null) {
                setRole(participants_chg);
            }
        }
    }

    public void setOld_room_status(SRSRoomStatus old_room_status) {
        this.old_room_status = old_room_status;
    }

    // marks each member as host or cohost according to old_room_status
    private void setRole(List<ResponeSRSMemberInfo> list){
        // The host match is checked first, and a match sets only host=true while leaving coHost as
        // it was. For example, with host "1001" and cohost ["1002"], member 1001 gets host=true,
        // 1002 gets host=false and coHost=true, and 1003 gets both false. The earlier status must
        // have a non-null host and cohost list, otherwise these calls throw NullPointerException.
        for (ResponeSRSMemberInfo info : list) {
            if (old_room_status.getHost().equals(info.getNumber())) {
                info.setHost(true);
            }else {
                if (old_room_status.getCohost().contains(info.getNumber())) {
                    info.setHost(false);
                    info.setCoHost(true);
                }else {
                    info.setHost(false);
                    info.setCoHost(false);
                }
            }
        }
    }
    public void setParticipants_chg(List<ResponeSRSMemberInfo> participants_chg) {
        this.participants_chg = participants_chg;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    @Override
    public String toString() {
        return "MsgRoomSrsStatusBody{" +
                "chg_reason='" + chg_reason + '\'' +
                ", room_status=" + room_status +
                ", participants_join=" + participants_join +
                ", participants_leave=" + participants_leave +
                ", participants_chg=" + participants_chg +
                ", actType='" + actType + '\'' +
                '}';
    }
}
