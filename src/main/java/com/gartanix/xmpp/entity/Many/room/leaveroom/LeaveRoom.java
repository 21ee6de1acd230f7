/*
 * Leave-room request built on ConfInfo: the constructor presets the action to act_leave_srs_room,
 * while getContent and toString read the inherited action and content fields directly.
 */
package com.gartanix.xmpp.entity.Many.room.leaveroom;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

public class LeaveRoom extends ConfInfo implements Serializable {
    public LeaveRoom() {
        setAction("act_leave_srs_room");
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "LeaveRoom{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
