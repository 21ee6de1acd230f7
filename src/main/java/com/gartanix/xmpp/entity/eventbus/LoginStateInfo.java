/*
 * Plain serializable holder for one login status report: a connected flag, an int reason, a
 * message and an int login state code, each with a getter and setter. Nothing is validated, and
 * toString renders all four fields for logging.
 */
package com.gartanix.xmpp.entity.eventbus;

import java.io.Serializable;

public class LoginStateInfo implements Serializable {
    @Override
    public String toString() {
        return "LoginStateInfo{" +
                "connetced=" + connetced +
                ", reason=" + reason +
                ", message='" + message + '\'' +
                ", loginStateCode=" + loginStateCode +
                '}';
    }

    /**
     * Until set, the flag is false, both ints are 0 and message is null, which toString prints as
     * the text null.
     */
    private boolean connetced;
    private int reason;
    private String message;
    private int loginStateCode;

    public int getLoginStateCode() {
        return loginStateCode;
    }

    public void setLoginStateCode(int loginStateCode) {
        this.loginStateCode = loginStateCode;
    }

    public String   getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isConnetced() {
        return connetced;
    }

    public void setConnetced(boolean connetced) {
        this.connetced = connetced;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
