/*
 * Builds a request with action act_report_vStream_srs_Property from a ready body; its single
 * vStreamProperty value is written by Gson as content {"vStreamProperty":"..."} at construction,
 * and the body is not read again afterwards.
 */
package com.gartanix.xmpp.entity.Many.option;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;
import com.gartanix.xmpp.entity.Many.option.message.RequestReportVstreamSrsPropertyBody;

import java.io.Serializable;

public class RequestReportVstreamSrsProperty extends ConfInfo<RequestReportVstreamSrsPropertyBody> implements Serializable {

    public RequestReportVstreamSrsProperty( RequestReportVstreamSrsPropertyBody body) {
        super();
        setAction("act_report_vStream_srs_Property");
        setBody(body);
    }

    @Override
    public String toString() {
        return "RequestReportVstreamSrsProperty{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
