package com.gartanix.xmpp.entity.Many.room.cmdinviteroom;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * Notice "msg_invite_srs_timeout": the invitation to roomId (inherited from ResponseBody) was not
 * answered in time by the numbers in invitees.
 */
public class ResponeMsgInviteTimeoutBody extends ResponseBody implements Serializable {
    private List<String> invitees;//numbers that did not answer

    public ResponeMsgInviteTimeoutBody() {
    }

    /**
     * The list is stored by reference, not copied.
     */
    public ResponeMsgInviteTimeoutBody(String roomId, List<String> invitees) {
        this.roomId = roomId;
        this.invitees = invitees;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public List<String> getInvitees() {
        return invitees;
    }

    public void setInvitees(List<String> invitees) {
        this.invitees = invitees;
    }

    @Override
    public String toString() {
        return "ResponeMsgInviteTimeoutBody{" +
                "roomId='" + roomId + '\'' +
                ", invitees=" + invitees +
                '}';
    }
}
