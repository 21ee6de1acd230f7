/*
 * Carries the reply to an add-user-info call: ResponseBody's inherited return and result codes
 * plus the strings ver and num, which the no-argument constructor leaves null.
 */
package com.gartanix.xmpp.entity.UserInfo.response;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponseAddUserInfo extends ResponseBody implements Serializable {
    private String ver;
    private String num;

    public ResponseAddUserInfo() {
    }

    public ResponseAddUserInfo(String ver, String num) {
        this.ver = ver;
        this.num = num;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


    @Override
    public String toString() {
        // The label reads ResponseAddInfo, not the class name, and a null ver or num prints as the
        // text null.
        return "ResponseAddInfo{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", ver='" + ver + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
