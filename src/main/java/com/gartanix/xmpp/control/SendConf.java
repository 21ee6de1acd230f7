/*
 * Sends a conference message through the native SDK, adding the room id and local number kept in
 * XmppManager's static fields.
 */
package com.gartanix.xmpp.control;

import android.text.TextUtils;

import com.gartanix.mzlogger.MzLogger;
import com.gartanix.util.SharePerferencesHandleUtil;
import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import org.talvoto.ViiTALKXMPP;

class SendConf {

    static int xmppSendConfInfo(ConfInfo confInfo) {
        String action = confInfo.getAction();
        String content = confInfo.getContent();
        MzLogger.iSDK(" action=" + action + ", XmppManager.roomId=" + XmppManager.roomId+", XmppManager.number="+XmppManager.number+", LOCAL_MZ_NUMBER=" + SharePerferencesHandleUtil.getLocalMzNumber()  + ",content=" + content);
        // An empty number is refilled from preferences; only a null result stops the send with -1.
        if (TextUtils.isEmpty(XmppManager.number)) {
            XmppManager.number = SharePerferencesHandleUtil.getLocalMzNumber();
        }
        if (XmppManager.number == null) {
            return -1;
        }
        // roomId is read before the leave check, so with roomId "42" a leave sends "42" and only
        // later messages carry "-1"; action must be non-null because equals is called on it.
        String roomId = XmppManager.roomId;
        if (action.equals("act_leave_srs_room")) {
            XmppManager.roomId = "-1";
        }
        return ViiTALKXMPP.xmppSendConfInfo(action, roomId, XmppManager.number, content);
    }
}
