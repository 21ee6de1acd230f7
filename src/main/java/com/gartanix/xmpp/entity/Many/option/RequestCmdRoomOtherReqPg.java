/*
 * Sends a caller-built body under action act_req_srs_pg; the body is serialized to JSON once in
 * the constructor, so later changes to that object never reach content.
 */
package com.gartanix.xmpp.entity.Many.option;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;
import com.gartanix.xmpp.entity.Many.otherbehavior.RequestActReqPgBody;

import java.io.Serializable;

public class RequestCmdRoomOtherReqPg extends ConfInfo<RequestActReqPgBody> implements Serializable {

    public RequestCmdRoomOtherReqPg(RequestActReqPgBody body) {
        super();
        setAction("act_req_srs_pg");
        setBody(body);
    }

    @Override
    public String toString() {
        return "RequestCmdRoomOtherReqPg{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
