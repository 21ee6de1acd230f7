/*
 * Receives every callback of ViiTALKXMPPObserver and hands each one, with its arguments unchanged,
 * to a static method of the matching Parse* class. The callbacks cover login state, call,
 * conference, user and server messages, and operation success or error. XmppManager.initXMPPSDK
 * builds an instance and passes it to the SDK through GartanixXMPPClient. The class keeps no
 * state, so all reading of action and content strings happens in the parse classes.
 */
package com.gartanix.xmpp.callback;

import org.talvoto.ViiTALKXMPPEnum;
import org.talvoto.ViiTALKXMPPObserver;

public class ViiTALKXMPPObserverImpl implements ViiTALKXMPPObserver {
    @Override
    public void onXmppLogin(ViiTALKXMPPEnum.LoginState state, ViiTALKXMPPEnum.LoginError error, String reason) {
        ParseXmppLogin.parseLogin(state, error, reason);
    }

    @Override
    public void onXmppRecvCallInfo(String action, String from, String sid, String version, String content) {
        ParseXmppRecvCallInfo.parseRecvCallInfo(action, from, sid, version, content);
    }

    @Override
    public void onXmppRecvConfInfo(String action, String roomId, String content) {
        ParseXmppRecvConfInfo.parseRecvConfInfo(action, roomId, content);
    }

    @Override
    public void onXmppRecvUserInfo(String action, String content) {
        ParseXmppRecvUserInfo.parseRecvUserInfo(action, content);
    }

    @Override
    public void onXmppRecvServerInfo(String action, String content) {
        ParseXmppRecvServerInfo.parseRecvServerInfo(action, content);
    }

    @Override
    public void onXmppOperatorSuccess(String action) {
        ParseXmppOperatorSuccess.parseOperatorSuccess(action);
    }

    @Override
    public void onXmppOperatorError(String action, String text) {
        ParseXmppOperatorError.parseOperatorError(action, text);
    }


}
