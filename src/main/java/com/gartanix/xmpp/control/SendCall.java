/*
 * Unpacks a CallInfo and hands its fields to the native SDK's call-signalling send after checking
 * the addressing fields.
 */
package com.gartanix.xmpp.control;

import android.text.TextUtils;

import com.gartanix.mzlogger.MzLogger;
import com.gartanix.xmpp.entity.CallInfo.request.CallInfo;

import org.talvoto.ViiTALKXMPP;

class SendCall {

    protected static int xmppSendCallInfo(CallInfo callInfo) {
        String action = callInfo.getAction();
        String to = callInfo.getTo();
        String sid = callInfo.getSid();
        String version = callInfo.getVersion();
        String dataJson = callInfo.getContent();
        MzLogger.iSDK("XmppManager SendCallInfo xmppSendCallInfo=" + callInfo);
        // A null or empty to or sid returns -1 without calling the SDK; the request is logged
        // first, so rejected ones still appear in the log.
        if (TextUtils.isEmpty(to) || TextUtils.isEmpty(sid)) {
            return -1;
        }
        return  ViiTALKXMPP.xmppSendCallInfo(action, to, sid, version, dataJson);
    }
}
