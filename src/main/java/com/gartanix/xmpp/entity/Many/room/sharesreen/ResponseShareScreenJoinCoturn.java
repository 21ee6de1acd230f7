/*
 * Holds three strings for connecting through relay and traversal servers: a connection type, a
 * TURN entry and a STUN entry. It is nested inside the share-screen join response body and has no
 * behaviour beyond accessors and toString.
 */
package com.gartanix.xmpp.entity.Many.room.sharesreen;

import java.io.Serializable;

public class ResponseShareScreenJoinCoturn implements Serializable {
    private String connectType;
    private String turn;
    private String stun;

    public ResponseShareScreenJoinCoturn() {
    }

    /**
     * Stores the values exactly as given; the format of the turn and stun strings is not checked
     * here.
     */
    public ResponseShareScreenJoinCoturn(String connectType, String turn, String stun) {
        this.connectType = connectType;
        this.turn = turn;
        this.stun = stun;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public String getTurn() {
        return turn;
    }

    public void setTurn(String turn) {
        this.turn = turn;
    }

    public String getStun() {
        return stun;
    }

    public void setStun(String stun) {
        this.stun = stun;
    }

    @Override
    public String toString() {
        return "ResponseShareScreenJoinCoturn{" +
                "connectType='" + connectType + '\'' +
                ", turn='" + turn + '\'' +
                ", stun='" + stun + '\'' +
                '}';
    }
}
