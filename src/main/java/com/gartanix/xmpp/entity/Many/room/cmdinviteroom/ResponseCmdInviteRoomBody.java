package com.gartanix.xmpp.entity.Many.room.cmdinviteroom;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * cmd-邀请成员入会-返回值Body
 */
public class ResponseCmdInviteRoomBody extends ResponseBody implements Serializable {
    /**
     * All fields below map one to one onto the constructor arguments and accessors. Renaming one
     * also renames its getter and setter.
     */
    private String roomName;
    private String roomMode;
    private String kmsLevel;
    private ResponseCmdInviteRoomCoturn coturn;
    private String inviter;

    private boolean isP2P;
    /**
     * participants_exist keeps its underscore, so its accessors are getParticipants_exist and
     * setParticipants_exist.
     */
    private List<String> participants_exist;

    /**
     * Leaves every reference null and isP2P false.
     */
    public ResponseCmdInviteRoomBody() {
    }

    /**
     * roomId is inherited from ResponseBody and assigned here directly. Both lists are stored by
     * reference, not copied.
     */
    public ResponseCmdInviteRoomBody(String roomId, String roomName, String roomMode, String kmsLevel, ResponseCmdInviteRoomCoturn coturn, String inviter, boolean isP2P, List<String> participants_exist, List<String> invitees) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomMode = roomMode;
        this.kmsLevel = kmsLevel;
        this.coturn = coturn;
        this.inviter = inviter;
        this.isP2P = isP2P;
        this.participants_exist = participants_exist;
        this.invitees = invitees;
    }

    /**
     * These overrides only read and write the inherited roomId.
     */
    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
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

    public String getKmsLevel() {
        return kmsLevel;
    }

    public void setKmsLevel(String kmsLevel) {
        this.kmsLevel = kmsLevel;
    }

    public ResponseCmdInviteRoomCoturn getCoturn() {
        return coturn;
    }

    public void setCoturn(ResponseCmdInviteRoomCoturn coturn) {
        this.coturn = coturn;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    /**
     * The accessors drop the "is" prefix of the field: isP2P and setP2P.
     */
    public boolean isP2P() {
        return isP2P;
    }

    public void setP2P(boolean p2P) {
        isP2P = p2P;
    }

    public List<String> getParticipants_exist() {
        return participants_exist;
    }

    public void setParticipants_exist(List<String> participants_exist) {
        this.participants_exist = participants_exist;
    }

    public List<String> getInvitees() {
        return invitees;
    }

    public void setInvitees(List<String> invitees) {
        this.invitees = invitees;
    }


    //被邀请成员列表
    private List<String> invitees;


    @Override
    public String toString() {
        // return_code and result_code are left out of this output, unlike ResponseActInviteBody.
        return "ResponseCmdInviteRoomBody{" +
                "roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", roomMode='" + roomMode + '\'' +
                ", kmsLevel='" + kmsLevel + '\'' +
                ", coturn=" + coturn +
                ", inviter='" + inviter + '\'' +
                ", isP2P=" + isP2P +
                ", participants_exist=" + participants_exist +
                ", invitees=" + invitees +
                '}';
    }
}
