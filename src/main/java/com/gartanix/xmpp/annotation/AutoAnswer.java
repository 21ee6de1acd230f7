/*
 * Source-retained annotation holding the manual ("0") and automatic ("1") answer codes.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface AutoAnswer {
    String MANUAL_ANSWER = "0";
    String AUTO_ANSWER = "1";
}
