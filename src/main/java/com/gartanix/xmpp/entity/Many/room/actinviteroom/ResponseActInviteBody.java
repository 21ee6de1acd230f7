package com.gartanix.xmpp.entity.Many.room.actinviteroom;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * 邀请成员加会-返回值-参数内容
 */
public class ResponseActInviteBody extends ResponseBody implements Serializable {
    /**
     * The getter and setter hand out and store this list by reference.
     */
    private List<ResponseActInvitees> invitees;

    public List<ResponseActInvitees> getInvitees() {
        return invitees;
    }

    public void setInvitees(List<ResponseActInvitees> invitees) {
        this.invitees = invitees;
    }

    /**
     * roomId is declared in ResponseBody, and these overrides only read and write that inherited
     * field.
     */
    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        // Unlike ResponseCloseRoom, this output leaves out the inherited action and msg fields.
        return "ResponseActInviteBody{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", roomId='" + roomId + '\'' +
                ", invitees=" + invitees +
                '}';
    }
}
