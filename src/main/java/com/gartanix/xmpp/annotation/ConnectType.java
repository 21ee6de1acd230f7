/*
 * Three string codes for ICE connection modes; the numeric texts are not in declaration order.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface ConnectType {
    String ICE_FREE = "0";
    String ICE_RELAY = "2";
    String ICE_NON_INTRANET_LINK = "1";
}
