/*
 * Single-field body; Gson names the JSON key after the field, so the value passed in appears under
 * "vnum" in the request content, and renaming the field changes that key.
 */
package com.gartanix.xmpp.entity.Many.option;

import java.io.Serializable;

public class RequestCmdRoomOtherVnumBody implements Serializable {
    private String vnum;

    public RequestCmdRoomOtherVnumBody(String vnum) {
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
        return "RequestCmdRoomOtherVnumBody{" +
                "vnum='" + vnum + '\'' +
                '}';
    }
}
