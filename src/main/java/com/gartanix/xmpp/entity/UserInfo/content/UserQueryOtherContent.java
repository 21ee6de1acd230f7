/*
 * Body for a query_user request about another number, built by UserQueryOther and serialized with
 * Gson. All three values are Strings and pass through unchanged.
 */
package com.gartanix.xmpp.entity.UserInfo.content;

import java.io.Serializable;

public class UserQueryOtherContent implements Serializable {
    /**
     * UserQueryOwn sends the same query_user action with a body that has no shareScreen, so a
     * non-null shareScreen is the only key present here but absent from that body.
     */
    private String mzNumber;
    private String reqTurn;
    private String shareScreen;

    public UserQueryOtherContent(String mzNumber, String reqTurn, String shareScreen) {
        this.mzNumber = mzNumber;
        this.reqTurn = reqTurn;
        this.shareScreen = shareScreen;
    }

    public String getMzNumber() {
        return mzNumber;
    }

    public void setMzNumber(String mzNumber) {
        this.mzNumber = mzNumber;
    }

    public String getReqTurn() {
        return reqTurn;
    }

    public void setReqTurn(String reqTurn) {
        this.reqTurn = reqTurn;
    }

    public String getShareScreen() {
        return shareScreen;
    }

    public void setShareScreen(String shareScreen) {
        this.shareScreen = shareScreen;
    }

    @Override
    public String toString() {
        return "UserQueryOtherContentEntity{" +
                "mzNumber='" + mzNumber + '\'' +
                ", reqTurn='" + reqTurn + '\'' +
                ", shareScreen='" + shareScreen + '\'' +
                '}';
    }
}
