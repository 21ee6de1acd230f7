/*
 * Response body holding one toNumber string; the no-argument constructor leaves it null, so a
 * mapper or caller must fill it through setToNumber afterwards.
 */
package com.gartanix.xmpp.entity.Many.option.message;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResopnseOtherServerCmdBody extends ResponseBody implements Serializable {
    private String toNumber;

    public ResopnseOtherServerCmdBody(String toNumber) {
        this.toNumber = toNumber;
    }

    public ResopnseOtherServerCmdBody() {
    }

    public String getToNumber() {
        return toNumber;
    }

    public void setToNumber(String toNumber) {
        this.toNumber = toNumber;
    }

}
