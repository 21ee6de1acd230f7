package com.gartanix.xmpp.entity.Many.otherbehavior;

import java.io.Serializable;

/**
 * Body of "act_srs_disconn": cliNo is the number of the participant to remove from the room.
 */
public class RequestDisconnBody implements Serializable {
    private String cliNo;

    public RequestDisconnBody() {
    }

    public RequestDisconnBody(String cliNo) {
        this.cliNo = cliNo;
    }

    public String getCliNo() {
        return cliNo;
    }

    public void setCliNo(String cliNo) {
        this.cliNo = cliNo;
    }

    @Override
    public String toString() {
        return "RequestDisconnBody{" +
                "cliNo='" + cliNo + '\'' +
                '}';
    }
}
