/*
 * Holds the single type string sent in a share-screen join request body, defaulting it to
 * "scSHARE" unless a value is passed in.
 */
package com.gartanix.xmpp.entity.Many.room.sharesreen;

import java.io.Serializable;

public class RequestShareScreenJoinBody implements Serializable {
    private String stType;

    public RequestShareScreenJoinBody() {
        stType = "scSHARE";
    }

    /**
     * No default is applied on this path, so passing null leaves the type null.
     */
    public RequestShareScreenJoinBody(String stType) {
        this.stType = stType;
    }

    public String getStType() {
        return stType;
    }

    public void setStType(String stType) {
        this.stType = stType;
    }

    @Override
    public String toString() {
        return "RequestShareScreenJoinBody{" +
                "stType='" + stType + '\'' +
                '}';
    }
}
