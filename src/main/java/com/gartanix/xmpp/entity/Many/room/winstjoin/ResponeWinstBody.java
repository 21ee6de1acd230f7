/*
 * Reply to a winst join: the success flag and result code inherited from ResponseBody, plus a
 * number string.
 */
package com.gartanix.xmpp.entity.Many.room.winstjoin;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponeWinstBody extends ResponseBody implements Serializable {
    private String number;

    public ResponeWinstBody() {
    }

    /**
     * The argument order is return_code, number, result_code, while the share-screen reply takes
     * result_code second. Because both are Strings, swapping them still compiles.
     */
    public ResponeWinstBody(boolean return_code, String number, String result_code) {
        this.return_code = return_code;
        this.number = number;
        this.result_code = result_code;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "ResponeWinstBody{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", number='" + number + '\'' +
                '}';
    }
}
