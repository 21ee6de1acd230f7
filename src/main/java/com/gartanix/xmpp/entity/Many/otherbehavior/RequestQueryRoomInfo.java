/*
 * Holds a room query request as four strings, with the action fixed to act_get_srs_rooms and
 * roomId, number and source taken from the constructor.
 */
package com.gartanix.xmpp.entity.Many.otherbehavior;

import java.io.Serializable;

public class RequestQueryRoomInfo implements Serializable {
    private String action = "act_get_srs_rooms";//	"act_get_srs_rooms"
    private String roomId;//	"room3",
    private String number;//	"047c4a",
    private String source;//	"rc"

    /**
     * Stores the arguments as given, null included; because the fields are private and there are
     * no setters, an instance's values cannot change after construction.
     */
    public RequestQueryRoomInfo(String roomId, String number, String source) {
        this.roomId = roomId;
        this.number = number;
        this.source = source;
    }

    public String getAction() {
        return action;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNumber() {
        return number;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "RequestQueryRoomInfo{" +
                "action='" + action + '\'' +
                ", roomId='" + roomId + '\'' +
                ", number='" + number + '\'' +
                ", source='" + source + '\'' +
                '}';
    }
}
