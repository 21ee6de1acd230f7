/*
 * Holds one contact's number, name and auto-answer flag, plus a previous number; both shorter
 * constructors set that previous number equal to the current one, and setNumber leaves it
 * unchanged, so the two differ only after a later change.
 */
package com.gartanix.xmpp.entity.UserInfo;

import java.io.Serializable;

public class MzServerContact implements Serializable {
    private String mNumber;
    /**
     * mNumber的旧值
     */
    private String mOldNumber;
    private String mName;
    private boolean mAutoAnswer;

    public MzServerContact(String mNumber, String mName, boolean mAutoAnswer, String mOldNumber) {
        this.mNumber = mNumber;
        this.mName = mName;
        this.mAutoAnswer = mAutoAnswer;
        this.mOldNumber = mOldNumber;
    }

    /**
     * Takes the auto-answer setting as an int: 0 gives true and any other value gives false. For
     * example, ("100", "A", 1) yields mAutoAnswer false, with mOldNumber "100".
     */
    public MzServerContact(String number, String name, int autoAnswer) {
        this(number, name, autoAnswer==0, number);
    }

    /**
     * Starts with mOldNumber equal to mNumber; a later setNumber does not touch mOldNumber.
     */
    public MzServerContact(String mNumber, String mName, boolean mAutoAnswer) {
        this(mNumber, mName, mAutoAnswer, mNumber);
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String mNumber) {
        this.mNumber = mNumber;
    }

    public String getOldNumber() {
        return mOldNumber;
    }

    public void setOldNumber(String mOldNumber) {
        this.mOldNumber = mOldNumber;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public boolean isAutoAnswer() {
        return mAutoAnswer;
    }

    public void setAutoAnswer(boolean mAutoAnswer) {
        this.mAutoAnswer = mAutoAnswer;
    }

    @Override
    public String toString() {
        return "MzServerContact{" +
                "mNumber='" + mNumber + '\'' +
                ", mOldNumber='" + mOldNumber + '\'' +
                ", mName='" + mName + '\'' +
                ", mAutoAnswer=" + mAutoAnswer +
                '}';
    }
}
