package com.gartanix.xmpp.entity.UserInfo.response;

import java.io.Serializable;

/**
 * One entry of the contact list in a get-contact reply. The keys are those of a contact-add
 * request (UserAddContent): nickName, mzNumber and autoAnswer, all kept as strings.
 */
public class ResponseContact implements Serializable {
    private String nickName;
    private String mzNumber;
    /**
     * "1" for true and "0" for false, as ContactAdd sends it.
     */
    private String autoAnswer;

    /**
     * Leaves every field null.
     */
    public ResponseContact() {
    }

    public ResponseContact(String nickName, String mzNumber, String autoAnswer) {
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
        return "ResponseContact{" +
                "nickName='" + nickName + '\'' +
                ", mzNumber='" + mzNumber + '\'' +
                ", autoAnswer='" + autoAnswer + '\'' +
                '}';
    }
}
