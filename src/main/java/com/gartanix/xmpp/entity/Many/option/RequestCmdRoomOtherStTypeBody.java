/*
 * Single-field body whose field name stType becomes the JSON key when ConfInfo.setBody serializes
 * it with Gson, so renaming the field changes what is sent.
 */
package com.gartanix.xmpp.entity.Many.option;

import java.io.Serializable;

public class RequestCmdRoomOtherStTypeBody implements Serializable {
    private String stType;

    public RequestCmdRoomOtherStTypeBody(String stType) {
        this.stType = stType;
    }

    public String getStType() {
        return stType;
    }

    public void setStType(String stType) {
        this.stType = stType;
    }

    @Override
    public String toString() {
        return "RequestCmdRoomOtherStTypeBody{" +
                "stType='" + stType + '\'' +
                '}';
    }
}
