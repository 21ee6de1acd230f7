/*
 * Builds a request with action act_chg_srs_stType carrying one stType value; for example "2" gives
 * content {"stType":"2"}, while null gives {} because Gson drops null fields by default.
 */
package com.gartanix.xmpp.entity.Many.option;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

public class RequestCmdRoomOtherStType extends ConfInfo<RequestCmdRoomOtherStTypeBody> implements Serializable {

    public RequestCmdRoomOtherStType(String stType) {
        super();
        setAction("act_chg_srs_stType");
        setBody(new RequestCmdRoomOtherStTypeBody(stType));
    }

    @Override
    public String toString() {
        return "RequestCmdRoomOtherStType{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
