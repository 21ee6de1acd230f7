package com.gartanix.xmpp.entity.Many.option;

import java.io.Serializable;

/**
 * Body of "act_preside_srs_set". nick holds the number of the participant who becomes host, as
 * XmppManager.actPresideReset passes it. Gson writes the field name as the JSON key.
 */
public class RequestCmdRoomHostBody implements Serializable {
    private String nick;

    public RequestCmdRoomHostBody(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    @Override
    public String toString() {
        return "RequestCmdRoomHostBody{" +
                "nick='" + nick + '\'' +
                '}';
    }
}
