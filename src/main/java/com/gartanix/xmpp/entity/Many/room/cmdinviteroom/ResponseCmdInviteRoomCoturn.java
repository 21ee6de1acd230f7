package com.gartanix.xmpp.entity.Many.room.cmdinviteroom;

import java.io.Serializable;

/**
 * cmd-邀请成员入会-返回值Coturn
 */
public class ResponseCmdInviteRoomCoturn implements Serializable {
    private String stun;

    /**
     * Leaves stun and turn null.
     */
    public ResponseCmdInviteRoomCoturn() {
    }

    /**
     * turn is declared below this constructor, but it is still an ordinary field. Where it is
     * declared has no effect on its value.
     */
    public ResponseCmdInviteRoomCoturn(String stun, String turn) {
        this.stun = stun;
        this.turn = turn;
    }

    private String turn;

    public String getStun() {
        return stun;
    }

    public void setStun(String stun) {
        this.stun = stun;
    }

    public String getTurn() {
        return turn;
    }

    public void setTurn(String turn) {
        this.turn = turn;
    }

    @Override
    public String toString() {
        return "ResponseCmdInviteRoomCoturn{" +
                "stun='" + stun + '\'' +
                ", turn='" + turn + '\'' +
                '}';
    }
}
