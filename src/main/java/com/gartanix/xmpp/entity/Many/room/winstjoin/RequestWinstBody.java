/*
 * Body of a winst join request, holding a type string and a nickname. Unlike the share-screen
 * body, the no-arg constructor fills in no default type, so both fields stay null.
 */
package com.gartanix.xmpp.entity.Many.room.winstjoin;

import java.io.Serializable;

public class RequestWinstBody implements Serializable {
    private String stType;
    private String nickName;

    public RequestWinstBody() {
    }

    /**
     * Both arguments are stored unchecked, so callers must supply the type string themselves.
     */
    public RequestWinstBody(String stType, String nickName) {
        this.stType = stType;
        this.nickName = nickName;
    }

    public String getStType() {
        return stType;
    }

    public void setStType(String stType) {
        this.stType = stType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        return "RequestWinstBody{" +
                "stType='" + stType + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}
