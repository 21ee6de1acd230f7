package com.gartanix.xmpp.entity.ServerInfo.response;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

/**
 * Notice "sync-update-contact": the contact list changed elsewhere (for example on another device
 * of the same account). ver is the new contact list version and num the number that changed, the
 * same keys as the contact-add/-update/-delete replies; a client can fetch the list again with
 * get-contact.
 */
public class SyncUpdateContact extends ResponseBody implements Serializable {
    private String ver;
    private String num;

    /**
     * Leaves ver and num null until set.
     */
    public SyncUpdateContact() {
    }

    public SyncUpdateContact(String ver, String num) {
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
        return "SyncUpdateContact{" +
                "action='" + action + '\'' +
                ", ver='" + ver + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
