/*
 * Serializable holder for three strings, connectType, turn and stun, which are filled through the
 * constructor or the setters without any checks and printed by toString.
 */
package com.gartanix.xmpp.entity.SRS;

import java.io.Serializable;

public class SRSCoturn implements Serializable {
    private String connectType;
    private String turn;
    private String stun;

    public SRSCoturn() {
    }

    public SRSCoturn(String connectType, String turn, String stun) {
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

    /**
     * Wraps each value in single quotes, so a null field prints as 'null', which looks the same as
     * the text null.
     */
    @Override
    public String toString() {
        return "SRSCoturn{" +
                "connectType='" + connectType + '\'' +
                ", turn='" + turn + '\'' +
                ", stun='" + stun + '\'' +
                '}';
    }
}
