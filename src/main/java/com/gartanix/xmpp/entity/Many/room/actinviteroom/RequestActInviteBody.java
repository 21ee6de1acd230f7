package com.gartanix.xmpp.entity.Many.room.actinviteroom;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请成员加会-参与者列表
 */
public class RequestActInviteBody implements Serializable {
    //成员列表
    private List<RequestActInvite> invitees;

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show up
     * in this body.
     */
    public RequestActInviteBody(List<RequestActInvite> invitees) {
        this.invitees = invitees;
    }

    public List<RequestActInvite> getInvitees() {
        return invitees;
    }

    public void setInvitees(List<RequestActInvite> invitees) {
        this.invitees = invitees;
    }

    @Override
    public String toString() {
        return "RequestActInviteBody{" +
                "invitees=" + invitees +
                '}';
    }
}
