/*
 * Builds a contact-update request from a nickname, the current number, the new number and a
 * boolean flag. The flag becomes "1" or "0" before the UserUpdateContent is serialized with Gson.
 */
package com.gartanix.xmpp.entity.UserInfo.request;

import com.gartanix.xmpp.entity.UserInfo.content.UserUpdateContent;

import java.io.Serializable;

public class ContactUpdate extends UserInfo<UserUpdateContent> implements Serializable {
    public ContactUpdate(String nickName, String mzNumber, String newMzNumber, boolean autoAnswer) {
        this.setAction("contact-update");
        this.setBody(new UserUpdateContent(nickName, mzNumber, newMzNumber, autoAnswer ? "1" : "0"));
    }

    @Override
    public String toString() {
        return "UserUpdateEntity{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
