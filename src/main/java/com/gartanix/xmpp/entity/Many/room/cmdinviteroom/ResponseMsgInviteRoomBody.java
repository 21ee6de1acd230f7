package com.gartanix.xmpp.entity.Many.room.cmdinviteroom;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * msg-邀请成员入会-返回值Body
 */
public class ResponseMsgInviteRoomBody extends ResponseBody implements Serializable {
    private List<String> inviteesIdTypes;//input_type 的参与者列表
    private List<String> invitees;//被邀请的号码列表

    public ResponseMsgInviteRoomBody() {
    }

    /**
     * Both lists are stored as given. Nothing here checks that they have the same length or
     * matching order.
     */
    public ResponseMsgInviteRoomBody(List<String> inviteesIdTypes, List<String> invitees) {
        this.inviteesIdTypes = inviteesIdTypes;
        this.invitees = invitees;
    }

    public List<String> getInviteesIdTypes() {
        return inviteesIdTypes;
    }

    public void setInviteesIdTypes(List<String> inviteesIdTypes) {
        this.inviteesIdTypes = inviteesIdTypes;
    }

    public List<String> getInvitees() {
        return invitees;
    }

    public void setInvitees(List<String> invitees) {
        this.invitees = invitees;
    }


    @Override
    public String toString() {
        // Only the two lists are printed. Inherited roomId and the result fields are left out.
        return "ResponseMsgInviteRoomBody{" +
                "inviteesIdTypes=" + inviteesIdTypes +
                ", invitees=" + invitees +
                '}';
    }
}
