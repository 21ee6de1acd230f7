/*
 * Holds the single vnum string used as the body of RequestActReportVnum; the no-argument
 * constructor leaves it null, and toString prints it in quotes.
 */
package com.gartanix.xmpp.entity.Many.otherbehavior;

import java.io.Serializable;

public class RequestActReportVnumBody implements Serializable {
    private String vnum;

    public RequestActReportVnumBody() {
    }

    public RequestActReportVnumBody(String vnum) {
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
        return "RequestActReportVnumBody{" +
                "vnum='" + vnum + '\'' +
                '}';
    }
}
