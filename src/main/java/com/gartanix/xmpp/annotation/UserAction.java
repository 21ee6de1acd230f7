/*
 * Action names for contact get, add, update and delete, web token fetch and user query; query_user
 * uses an underscore where the others use hyphens.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface UserAction {
    String GET_CONTACT = "get-contact";
    String CONTACT_UPDATE = "contact-update";
    String CONTACT_DELETE = "contact-delete";
    String CONTACT_ADD = "contact-add";
    String GET_WEBTOKEN = "get-webtoken";
    String QUERY_USER = "query_user";
}
