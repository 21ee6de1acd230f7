package com.gartanix.xmpp.entity.Many.option;

import java.io.Serializable;

/**
 * Body of the host commands (cmd_leave_srs_room, cmd_open_srs_video and the other cmd_* actions):
 * the number of the participant the command is for. The key toNumber is the one the
 * ResopnseOtherServerCmdBody reply carries.
 */
public class RequestHostBody implements Serializable {
    private String toNumber;

    public RequestHostBody(String toNumber) {
        this.toNumber = toNumber;
    }

    public String getToNumber() {
        return toNumber;
    }

    public void setToNumber(String toNumber) {
        this.toNumber = toNumber;
    }

    @Override
    public String toString() {
        return "RequestHostBody{" +
                "toNumber='" + toNumber + '\'' +
                '}';
    }
}
