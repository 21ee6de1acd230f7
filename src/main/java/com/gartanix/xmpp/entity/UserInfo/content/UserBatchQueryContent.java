/*
 * Wraps the single contactVersion value that ContactBatchQuery serializes with Gson into the
 * get-contact request content; by Gson's default settings, a null version is left out of that
 * JSON.
 */
package com.gartanix.xmpp.entity.UserInfo.content;

import java.io.Serializable;

public class UserBatchQueryContent implements Serializable {
    private String contactVersion;

    public UserBatchQueryContent(String contactVersion) {
        this.contactVersion = contactVersion;
    }

    public String getContactVersion() {
        return contactVersion;
    }

    public void setContactVersion(String contactVersion) {
        this.contactVersion = contactVersion;
    }

    @Override
    public String toString() {
        return "UserBatchQueryContentEntity{" +
                "contactVersion='" + contactVersion + '\'' +
                '}';
    }
}
