/*
 * Carries a reply holding one string, vwt, alongside the inherited ResponseBody codes.
 */
package com.gartanix.xmpp.entity.UserInfo.response;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponseGetWebtokenInfo extends ResponseBody implements Serializable {
    private String vwt;

    public ResponseGetWebtokenInfo() {
    }

    public ResponseGetWebtokenInfo(String vwt) {
        this.vwt = vwt;
    }

    public String getVwt() {
        return vwt;
    }

    public void setVwt(String vwt) {
        this.vwt = vwt;
    }


    @Override
    public String toString() {
        // Besides the codes and vwt, it prints the inherited action; a null vwt shows as the text
        // null.
        return "ResponseGetWebtokenInfo{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", vwt='" + vwt + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}
