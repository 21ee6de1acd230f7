/*
 * Carries the reply to an update-user-info call: the inherited ResponseBody codes plus ver, num
 * and new_num, all strings left null by the no-argument constructor.
 */
package com.gartanix.xmpp.entity.UserInfo.response;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponseUpdateUserInfo extends ResponseBody implements Serializable {
    private String ver;
    private String num;
    private String new_num;

    public ResponseUpdateUserInfo() {
    }

    /**
     * The arguments are positional strings, so swapping num and new_num still compiles and stores
     * them reversed.
     */
    public ResponseUpdateUserInfo(String ver, String num, String new_num) {
        this.ver = ver;
        this.num = num;
        this.new_num = new_num;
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

    public String getNew_num() {
        return new_num;
    }

    public void setNew_num(String new_num) {
        this.new_num = new_num;
    }

    @Override
    public String toString() {
        // Labelled ResponseUpdateInfo rather than the class name; it prints the two codes, ver,
        // num and new_num, with null values shown as the text null.
        return "ResponseUpdateInfo{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", ver='" + ver + '\'' +
                ", num='" + num + '\'' +
                ", new_num='" + new_num + '\'' +
                '}';
    }
}
