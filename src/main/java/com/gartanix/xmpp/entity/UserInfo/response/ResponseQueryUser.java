/*
 * Carries a user-query reply as the inherited ResponseBody codes plus a list of
 * ResponseQueryUserInfo records, stored by reference and null after the no-argument constructor.
 */
package com.gartanix.xmpp.entity.UserInfo.response;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;
import java.util.List;

public class ResponseQueryUser extends ResponseBody implements Serializable {
    /**
     * Package-private, so code in the same package can replace the list directly.
     */
    List<ResponseQueryUserInfo> userinfo;

    public List<ResponseQueryUserInfo> getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(List<ResponseQueryUserInfo> userinfo) {
        this.userinfo = userinfo;
    }

    public ResponseQueryUser() {
    }

    public ResponseQueryUser(List<ResponseQueryUserInfo> userinfo) {
        this.userinfo = userinfo;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, showing [] for an empty result.
        return "ResponseQueryUser{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", userinfo=" + userinfo +
                '}';
    }
}
