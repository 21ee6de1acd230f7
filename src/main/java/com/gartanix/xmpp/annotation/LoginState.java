/*
 * Login state codes "0" to "3" as strings; ParseXmppLogin reports integer enum ordinals instead.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface LoginState {
    String LOGIN_SUCCESS = "0";
    String LOGIN_FAIL = "1";
    String LOGIN_OUT = "2";
    String LOGGING_IN = "3";
}
