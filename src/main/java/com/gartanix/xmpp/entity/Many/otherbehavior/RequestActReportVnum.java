/*
 * Builds a RequestEntity whose action is fixed to act_report_srs_vnum and whose body is the given
 * RequestActReportVnumBody; toString prints the inherited action, body and requestBody fields.
 */
package com.gartanix.xmpp.entity.Many.otherbehavior;

import com.gartanix.xmpp.entity.RequestEntity;

import java.io.Serializable;

public class RequestActReportVnum extends RequestEntity<RequestActReportVnumBody> implements Serializable {
    public RequestActReportVnum(RequestActReportVnumBody data) {
        super.setAction("act_report_srs_vnum");
        super.setBody(data);
    }

    @Override
    public String toString() {
        return "RequestActReportVnum{" +
                "action='" + action + '\'' +
                ", body='" + body + '\'' +
                ", requestBody=" + requestBody +
                '}';
    }
}
