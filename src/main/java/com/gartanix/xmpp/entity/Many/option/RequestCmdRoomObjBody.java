package com.gartanix.xmpp.entity.Many.option;

import java.io.Serializable;

/**
 * Body of the actions that name one object: the cohost and presenter set/cancel actions carry a
 * participant number, act_chat_srs_permission a ChatPermission value. Gson uses the field name
 * vnum as the JSON key, as in RequestCmdRoomOtherVnumBody.
 */
public class RequestCmdRoomObjBody implements Serializable {
    private String vnum;

    public RequestCmdRoomObjBody(String vnum) {
        this.vnum = vnum;
    }

    public String getVnum() {
        return vnum;
    }

    public void setVnum(String vnum) {
        this.vnum = vnum;
    }

    @Override
    public String toString() {
        return "RequestCmdRoomObjBody{" +
                "vnum='" + vnum + '\'' +
                '}';
    }
}
