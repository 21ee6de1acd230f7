/*
 * Carries the reply to a delete-user-info call in the same shape as the add reply: the inherited
 * return and result codes plus the strings ver and num, which stay null until set.
 */
package com.gartanix.xmpp.entity.UserInfo.response;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponseDeleteUserInfo extends ResponseBody implements Serializable {
    private String ver;
    private String num;

    public ResponseDeleteUserInfo() {
    }

    public ResponseDeleteUserInfo(String ver, String num) {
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
        // Output is labelled ResponseDeleteInfo and covers only the two inherited codes plus ver
        // and num, so no other inherited field shows up in this text.
        return "ResponseDeleteInfo{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", ver='" + ver + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
