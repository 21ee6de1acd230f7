/*
 * Builds a request whose action is chosen by the caller and whose content is the JSON text of a
 * body built from vnum, so one class serves several actions.
 */
package com.gartanix.xmpp.entity.Many.option;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

public class RequestCmdRoomObj extends ConfInfo<RequestCmdRoomObjBody> implements Serializable {

    public RequestCmdRoomObj(String action, String vnum) {
        super();
        setAction(action);
        setBody(new RequestCmdRoomObjBody(vnum));
    }

    @Override
    public String toString() {
        return "RequestCmdRoomObj{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
