/*
 * Hook taking a full JID and an error text; its body performs no action.
 */
package com.gartanix.xmpp.callback;

/**
 * Xmpp
 */

public class ParseXmppOperatorError {

    protected static void parseOperatorError(String fullJid, String error) {
    }
}
