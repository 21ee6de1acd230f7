/*
 * Builds the "act_req_srs_pg" request from an array of remote video strings and logs it as soon as
 * it is constructed.
 */
package com.gartanix.xmpp.entity.SRS;

import com.gartanix.mzlogger.MzLogger;
import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

public class RequestSrsPg extends ConfInfo {

    public RequestSrsPg(String[] remoteVideos) {
        setAction("act_req_srs_pg");
        setBody(new RemoteVideo(remoteVideos));
        // Runs after setAction and setBody, so the logged string reflects both.
        MzLogger.iSDK(toString());
    }

    @Override
    public String toString() {
        return "RequestSrsPg{" +
                "Xmpp action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
