/*
 * Builds a contact-delete request whose content is the JSON of a UserDeleteConetent holding only
 * the number; for example, "100" gives {"mzNumber":"100"}.
 */
package com.gartanix.xmpp.entity.UserInfo.request;

import com.gartanix.xmpp.entity.UserInfo.content.UserDeleteConetent;

import java.io.Serializable;

public class ContactDelete extends UserInfo<UserDeleteConetent> implements Serializable {
    public ContactDelete(String mzNumber) {
        this.setAction("contact-delete");
        this.setBody(new UserDeleteConetent(mzNumber));
    }

    @Override
    public String toString() {
        return "UserDeleteEntity{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
