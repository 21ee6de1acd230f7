/*
 * Carries the outcome of inviting one number as a plain value: number names the invitee,
 * return_code is its boolean status and result_code the code string sent with it. Values are only
 * stored and read back; nothing here checks or combines them.
 */
package com.gartanix.xmpp.entity.Many.room.actinviteroom;

import java.io.Serializable;

/**
 * One entry of ResponseActInviteBody.invitees: the result of inviting one number. It carries its
 * own return_code and result_code, separate from those of the enclosing body.
 */
public class ResponseActInvitees implements Serializable {
    private String number;
    private boolean return_code;
    private String result_code;

    /**
     * Leaves return_code false and both Strings null, so an entry whose status is never set reads
     * as false.
     */
    public ResponseActInvitees() {
    }

    public ResponseActInvitees(String number, boolean return_code, String result_code) {
        this.number = number;
        this.return_code = return_code;
        this.result_code = result_code;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isReturn_code() {
        return return_code;
    }

    public void setReturn_code(boolean return_code) {
        this.return_code = return_code;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    @Override
    public String toString() {
        return "ResponseActInvitees{" +
                "number='" + number + '\'' +
                ", return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                '}';
    }
}
