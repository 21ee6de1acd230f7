/*
 * Builds a contact-add request whose content is the Gson JSON of a UserAddContent. The boolean
 * auto-answer flag is first converted to "1" or "0".
 */
package com.gartanix.xmpp.entity.UserInfo.request;

import com.gartanix.xmpp.entity.UserInfo.content.UserAddContent;

import java.io.Serializable;

public class ContactAdd extends UserInfo<UserAddContent> implements Serializable {
    public ContactAdd(String nickName, String mzNumber, boolean autoAnswer) {
        this.setAction("contact-add");
        this.setBody(new UserAddContent(nickName, mzNumber, autoAnswer ? "1" : "0"));
    }

    @Override
    public String toString() {
        return "UserAddEntity{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
