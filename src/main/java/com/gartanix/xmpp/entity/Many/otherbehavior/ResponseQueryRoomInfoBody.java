/*
 * Extends ResponseBody with a list of ResponseQueryRoomInfoRooms entries; toString prints the
 * inherited return_code and result_code, followed by the rooms list.
 */
package com.gartanix.xmpp.entity.Many.otherbehavior;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;
import java.util.List;

public class ResponseQueryRoomInfoBody extends ResponseBody implements Serializable {
    /**
     * Stays null until setRooms runs; the setter keeps the caller's list itself rather than a
     * copy.
     */
    private List<ResponseQueryRoomInfoRooms> rooms;

    public List<ResponseQueryRoomInfoRooms> getRooms() {
        return rooms;
    }

    public void setRooms(List<ResponseQueryRoomInfoRooms> rooms) {
        this.rooms = rooms;
    }

    @Override
    public String toString() {
        return "ResponseQueryRoomInfoBody{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", rooms=" + rooms +
                '}';
    }
}
