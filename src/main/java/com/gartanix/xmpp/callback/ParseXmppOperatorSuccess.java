/*
 * Public hook taking an operator string; it returns without any side effect.
 */
package com.gartanix.xmpp.callback;

/**
 * Xmpp
 */

public class ParseXmppOperatorSuccess {

    public static void parseOperatorSuccess(String operator) {
    }

}
