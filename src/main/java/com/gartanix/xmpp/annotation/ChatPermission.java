/*
 * Source-retained annotation whose four string constants name chat permission levels, from free
 * chatting to no chatting at all.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface ChatPermission {
    String FREE = "free";
    String NO_CHATTING = "no_chatting";
    String PUBLIC_ONLY = "public_only";
    String PRIVATE_HOST_ONLY = "private_host_only";
}
