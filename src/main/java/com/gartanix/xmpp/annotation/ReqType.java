/*
 * Short request verbs for adding, deleting or updating an entry.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface ReqType {
    String ADD = "add";
    String DEL = "del";
    String UP = "up";
    
}
