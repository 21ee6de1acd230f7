/*
 * Builds a get-webtoken request with empty content. The content is set directly rather than
 * through setBody, so no JSON body is produced.
 */
package com.gartanix.xmpp.entity.UserInfo.request;

import java.io.Serializable;

public class UserGetWebToken extends UserInfo implements Serializable {
    public UserGetWebToken() {
        this.setAction("get-webtoken");
        this.setContent("");
    }

    @Override
    public String toString() {
        return "UserGetWebTokenEntity{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
