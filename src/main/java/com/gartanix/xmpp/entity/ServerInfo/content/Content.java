/*
 * Holds one number string, mzNumber, as the content part of a request body; ServerContent creates
 * it, and Gson writes the field under its own name.
 */
package com.gartanix.xmpp.entity.ServerInfo.content;

import java.io.Serializable;

class Content implements Serializable {

    /**
     * 自己的号码
     */
    private String mzNumber;

    public Content(String mzNumber) {
        this.mzNumber = mzNumber;
    }

    @Override
    public String toString() {
        return "Content{" +
                "mzNumber='" + mzNumber + '\'' +
                '}';
    }
}
