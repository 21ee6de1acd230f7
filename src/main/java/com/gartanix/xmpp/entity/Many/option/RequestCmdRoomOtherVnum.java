/*
 * Builds a request with action act_report_srs_vnum; the constructor's vSreamSum argument becomes
 * the vnum field of the body, so "3" is sent as content {"vnum":"3"}.
 */
package com.gartanix.xmpp.entity.Many.option;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

public class RequestCmdRoomOtherVnum extends ConfInfo<RequestCmdRoomOtherVnumBody> implements Serializable {
    public RequestCmdRoomOtherVnum(String vSreamSum) {
        super();
        setAction("act_report_srs_vnum");
        setBody(new RequestCmdRoomOtherVnumBody(vSreamSum));
    }

    @Override
    public String toString() {
        return "RequestCmdRoomOtherVnum{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
