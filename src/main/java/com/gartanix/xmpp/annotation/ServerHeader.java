/*
 * Two query header codes, one for configuration info and one for member info.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface ServerHeader {
    String QRY_CONFIG_INFO = "qry_config_info";
    String QRY_MEMBER_INFO = "qry_member_info";
}
