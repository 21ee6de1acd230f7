/*
 * Builds a query_user request for a given number, with or without a reqTurn value, and stores the
 * Gson JSON of a UserQueryOwnContent as content.
 */
package com.gartanix.xmpp.entity.UserInfo.request;

import com.gartanix.xmpp.entity.UserInfo.content.UserQueryOwnContent;

import java.io.Serializable;

public class UserQueryOwn extends UserInfo<UserQueryOwnContent> implements Serializable {
    public UserQueryOwn(String mzNumber, String reqTurn) {
        this.setAction("query_user");
        this.setBody(new UserQueryOwnContent(mzNumber, reqTurn));
    }

    /**
     * Leaves reqTurn unset in the body, so the content holds only mzNumber; for example, "100"
     * gives {"mzNumber":"100"}.
     */
    public UserQueryOwn(String mzNumber) {
        this.setAction("query_user");
        this.setBody(new UserQueryOwnContent(mzNumber));
    }

    @Override
    public String toString() {
        return "UserQueryOwnEntity{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
