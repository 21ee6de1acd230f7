/*
 * Two role strings that tell a publisher apart from a subscriber.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface IdType {
    String PUBLISHER = "publisher";
    String SUBSCRIBER = "subscriber";
}
