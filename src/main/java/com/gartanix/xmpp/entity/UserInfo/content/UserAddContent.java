/*
 * Carries the fields of a contact-add request body. ContactAdd builds one and turns it into JSON
 * through Gson, so these field names become the JSON keys.
 */
package com.gartanix.xmpp.entity.UserInfo.content;

import java.io.Serializable;

public class UserAddContent implements Serializable {
    private String nickName;
    private String mzNumber;
    /**
     * Kept as a String, not a boolean: ContactAdd stores "1" for true and "0" for false, so the
     * JSON carries it as a quoted string.
     */
    private String autoAnswer;

    public UserAddContent(String nickName, String mzNumber, String autoAnswer) {
        this.nickName = nickName;
        this.mzNumber = mzNumber;
        this.autoAnswer = autoAnswer;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMzNumber() {
        return mzNumber;
    }

    public void setMzNumber(String mzNumber) {
        this.mzNumber = mzNumber;
    }

    public String getAutoAnswer() {
        return autoAnswer;
    }

    public void setAutoAnswer(String autoAnswer) {
        this.autoAnswer = autoAnswer;
    }

    @Override
    public String toString() {
        return "UserAddContentEntity{" +
                "nickName='" + nickName + '\'' +
                ", mzNumber='" + mzNumber + '\'' +
                ", autoAnswer='" + autoAnswer + '\'' +
                '}';
    }
}
