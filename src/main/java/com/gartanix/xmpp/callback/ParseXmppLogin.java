/*
 * Turns native XMPP login callbacks into LoginStateInfo events. parseLogin logs the state,
 * requests the own user record when the state is StateOpen, and reduces both enums to ordinals.
 * sendLoginEvent then delivers the result to the static listener if one is set, otherwise to the
 * default EventBus, never both.
 */
package com.gartanix.xmpp.callback;

import com.gartanix.mzlogger.MzLogger;
import com.gartanix.xmpp.control.XmppManager;
import com.gartanix.xmpp.entity.UserInfo.request.UserQueryOwn;
import com.gartanix.xmpp.entity.eventbus.LoginStateInfo;
import com.gartanix.xmpp.interfaces.OnLoginListener;

import org.greenrobot.eventbus.EventBus;
import org.talvoto.ViiTALKXMPPEnum;

/**
 * Xmpp登录、登出
 */

public class ParseXmppLogin {
    private static final String TAG = "loginState";
    private static OnLoginListener loginEvent;

    protected static void parseLogin(ViiTALKXMPPEnum.LoginState loginState, ViiTALKXMPPEnum.LoginError loginErro, String reason) {
        // Both enums must be non-null, because name() is called on them before anything else.
        MzLogger.e("XmppManager " + "loginState=" + loginState.name() + ",loginError=" + loginErro.name() + ",reason=" + reason);
        if (loginState == ViiTALKXMPPEnum.LoginState.StateOpen) {
            UserQueryOwn userQueryOwn = new UserQueryOwn("");
            XmppManager.userQueryOwn(userQueryOwn);
        }
        //登陆状态
        int loginCode = loginState.ordinal();
        //错误码
        int errorCode = loginErro.ordinal();
        sendLoginEvent(loginCode, errorCode, reason);
    }

    private static void sendLoginEvent(int loginCode, int errorCode, String reason) {
        LoginStateInfo info = new LoginStateInfo();
        // Only state ordinal 3 counts as connected.
        info.setConnetced(loginCode == 3);
        info.setLoginStateCode(loginCode);
        info.setReason(errorCode);
        info.setMessage(reason);
        if (loginEvent != null) {
            loginEvent.onLoginState(info);
        } else {
            EventBus.getDefault().post(info);
        }
    }

    /**
     * Passing null sends later events back to EventBus.
     */
    public static void setLoginListener(OnLoginListener loginEvent) {
        ParseXmppLogin.loginEvent = loginEvent;
    }
}
