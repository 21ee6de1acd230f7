/*
 * Builds a get-contact request from a contact version string and stores the Gson JSON of a
 * UserBatchQueryContent as content; for example, "7" gives {"contactVersion":"7"}.
 */
package com.gartanix.xmpp.entity.UserInfo.request;

import com.gartanix.xmpp.entity.UserInfo.content.UserBatchQueryContent;

import java.io.Serializable;

public class ContactBatchQuery extends UserInfo<UserBatchQueryContent> implements Serializable {
    public ContactBatchQuery(String contactVersion) {
        this.setAction("get-contact");
        this.setBody(new UserBatchQueryContent(contactVersion));
    }

    @Override
    public String toString() {
        return "ContactBatchQuery{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
