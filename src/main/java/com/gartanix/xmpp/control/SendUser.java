/*
 * Unpacks a UserInfo's action and content, logs the request and passes both to the native SDK's
 * user-info send, returning its int code.
 */
package com.gartanix.xmpp.control;

import com.gartanix.mzlogger.MzLogger;
import com.gartanix.xmpp.entity.UserInfo.request.UserInfo;

import org.talvoto.ViiTALKXMPP;

class SendUser {

    static int xmppSendUserInfo(UserInfo userInfo) {
        String action = userInfo.getAction();
        String content = userInfo.getContent();
        MzLogger.iSDK("XmppManager=" + userInfo);
        return ViiTALKXMPP.xmppSendUserInfo(action, content);
    }
}
