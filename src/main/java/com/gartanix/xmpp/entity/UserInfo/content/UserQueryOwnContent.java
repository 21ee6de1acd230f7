/*
 * Body for UserQueryOwn's query_user request, holding the number and an optional reqTurn value.
 */
package com.gartanix.xmpp.entity.UserInfo.content;

import java.io.Serializable;

public class UserQueryOwnContent implements Serializable {
    private String mzNumber;
    private String reqTurn;

    public UserQueryOwnContent(String mzNumber, String reqTurn) {
        this.mzNumber = mzNumber;
        this.reqTurn = reqTurn;
    }

    /**
     * Leaves reqTurn null. Gson omits null fields by default, so UserQueryOwn("100") produces
     * content {"mzNumber":"100"} with no reqTurn key.
     */
    public UserQueryOwnContent(String mzNumber) {
        this.mzNumber = mzNumber;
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

    @Override
    public String toString() {
        return "UserQueryOwnContentEntity{" +
                "mzNumber='" + mzNumber + '\'' +
                ", reqTurn='" + reqTurn + '\'' +
                '}';
    }
}
