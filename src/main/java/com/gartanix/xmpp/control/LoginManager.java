/*
 * Passes the login fields of a LoginInfo to the native SDK and calls its logout, returning the
 * SDK's raw int code; XmppManager runs both on its executor.
 */
package com.gartanix.xmpp.control;

import com.gartanix.xmpp.entity.LoginInfo;

import org.talvoto.ViiTALKXMPP;

class LoginManager {

    /**
     * 登录
     */
    protected static int xmppLogin(LoginInfo info) {
        if (info == null) {
            Throwable throwable = new Throwable("LoginInfo 不能为空");

        }
        return ViiTALKXMPP.xmppLogin(info.getServer(), info.getPort(), info.getUser(), info.getPwd(), info.getResource(), info.getVersion());
    }


    /**
     * 登出
     */
    protected static int xmppLogout() {
        return ViiTALKXMPP.xmppLogout();
    }

}
