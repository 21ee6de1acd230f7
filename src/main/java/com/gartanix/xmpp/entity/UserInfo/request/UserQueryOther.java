/*
 * Builds a query_user request about another number, serializing the number, reqTurn and
 * shareScreen into the content JSON. UserQueryOwn sends the same action with a smaller body.
 */
package com.gartanix.xmpp.entity.UserInfo.request;

import com.gartanix.xmpp.entity.UserInfo.content.UserQueryOtherContent;

import java.io.Serializable;

public class UserQueryOther extends UserInfo<UserQueryOtherContent> implements Serializable {
    public UserQueryOther(String mzNumber, String reqTurn, String shareScreen) {
        this.setAction("query_user");
        this.setBody(new UserQueryOtherContent(mzNumber, reqTurn, shareScreen));
    }

    @Override
    public String toString() {
        return "UserQueryOtherEntity{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
