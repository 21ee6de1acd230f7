/*
 * Reason strings for ending a call (success, incompatible parameters, busy or declined), written
 * in lower case with hyphens.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface HangUpReason {
    String SUCCESS = "success";
    String INCOMPATIBLE_PARAMETERS = "incompatible-parameters";
    String BUSY = "busy";
    String DECLINE = "decline";
}
