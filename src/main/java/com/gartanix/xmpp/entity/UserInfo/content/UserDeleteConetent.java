/*
 * Holds the number to delete. ContactDelete passes it through Gson, so when the number is non-null
 * the request content is a JSON object whose only key is mzNumber.
 */
package com.gartanix.xmpp.entity.UserInfo.content;

import java.io.Serializable;

public class UserDeleteConetent implements Serializable {
    private String mzNumber;

    public UserDeleteConetent(String mzNumber) {
        this.mzNumber = mzNumber;
    }

    public String getMzNumber() {
        return mzNumber;
    }

    public void setMzNumber(String mzNumber) {
        this.mzNumber = mzNumber;
    }

    @Override
    public String toString() {
        return "UserDeleteConetentEntity{" +
                "mzNumber='" + mzNumber + '\'' +
                '}';
    }
}
