/*
 * Carries a contact-list reply: the inherited ResponseBody fields, the strings all and ver, and a
 * list of ResponseContact entries.
 */
package com.gartanix.xmpp.entity.UserInfo.response;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;
import java.util.List;

public class ResponseGetContactInfo extends ResponseBody implements Serializable {
    private String all;
    private String ver;
    /**
     * Package-private, and stored by reference rather than copied.
     */
    List<ResponseContact> contact;

    public ResponseGetContactInfo() {
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    /**
     * Sets only the list, so all and ver stay null; new ResponseGetContactInfo(list).getVer()
     * returns null.
     */
    public ResponseGetContactInfo(List<ResponseContact> contact) {
        this.contact = contact;
    }

    public List<ResponseContact> getContact() {
        return contact;
    }

    public void setContact(List<ResponseContact> contact) {
        this.contact = contact;
    }

    @Override
    public String toString() {
        // It is the only reply here that also prints the inherited roomId and msg; contact prints
        // through the list's own toString, as [] when empty and as null when unset.
        return "ResponseGetContactInfo{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", roomId='" + roomId + '\'' +
                ", action='" + action + '\'' +
                ", msg='" + msg + '\'' +
                ", contact=" + contact +
                ", ver='" + ver + '\'' +
                ", all='" + all + '\'' +
                '}';
    }
}
