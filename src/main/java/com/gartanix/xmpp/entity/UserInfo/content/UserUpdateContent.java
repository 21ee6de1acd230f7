/*
 * Body of a contact-update request built by ContactUpdate. It names the contact by its current
 * number and carries the replacement number, the nickname and the auto-answer flag, which Gson
 * turns into JSON.
 */
package com.gartanix.xmpp.entity.UserInfo.content;

import java.io.Serializable;

public class UserUpdateContent implements Serializable {
    private String nickName;
    /**
     * Identifies the existing entry, while newMzNumber carries the number to store; both are sent
     * side by side in the same JSON object.
     */
    private String mzNumber;
    private String newMzNumber;
    /**
     * Holds "1" or "0" when set by ContactUpdate, the same encoding UserAddContent uses.
     */
    private String autoAnswer;

    public UserUpdateContent(String nickName, String mzNumber, String newMzNumber, String autoAnswer) {
        this.nickName = nickName;
        this.mzNumber = mzNumber;
        this.newMzNumber = newMzNumber;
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

    public String getNewMzNumber() {
        return newMzNumber;
    }

    public void setNewMzNumber(String newMzNumber) {
        this.newMzNumber = newMzNumber;
    }

    public String getAutoAnswer() {
        return autoAnswer;
    }

    public void setAutoAnswer(String autoAnswer) {
        this.autoAnswer = autoAnswer;
    }

    @Override
    public String toString() {
        return "UserUpdateContentEntity{" +
                "nickName='" + nickName + '\'' +
                ", mzNumber='" + mzNumber + '\'' +
                ", newMzNumber='" + newMzNumber + '\'' +
                ", autoAnswer='" + autoAnswer + '\'' +
                '}';
    }
}
