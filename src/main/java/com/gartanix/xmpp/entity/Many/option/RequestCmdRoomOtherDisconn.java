/*
 * Builds the request with action act_srs_disconn, whose content is the JSON text of a disconnect
 * body naming the target client by cliNo, rendered once in the constructor.
 */
package com.gartanix.xmpp.entity.Many.option;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;
import com.gartanix.xmpp.entity.Many.otherbehavior.RequestDisconnBody;

import java.io.Serializable;

public class RequestCmdRoomOtherDisconn extends ConfInfo<RequestDisconnBody> implements Serializable {
    //踢人
    public RequestCmdRoomOtherDisconn(String cliNo) {
        super();
        setAction("act_srs_disconn");
        setBody(new RequestDisconnBody(cliNo));
    }

    @Override
    public String toString() {
        return "RequestCmdRoomOtherDisconn{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
