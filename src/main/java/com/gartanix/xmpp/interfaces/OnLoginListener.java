/*
 * Single-method callback that hands implementers a LoginStateInfo to react to.
 */
package com.gartanix.xmpp.interfaces;

import com.gartanix.xmpp.entity.eventbus.LoginStateInfo;

public interface OnLoginListener {
    void onLoginState(LoginStateInfo loginStateInfo);
}
