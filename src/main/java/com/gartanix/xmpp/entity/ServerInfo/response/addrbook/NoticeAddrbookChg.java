/*
 * Address-book change notice that pairs a contact entry with a group entry on top of ResponseBody.
 * Either part may be null, because the no-arg constructor leaves both unset and the setters accept
 * whatever is passed.
 */
package com.gartanix.xmpp.entity.ServerInfo.response.addrbook;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class NoticeAddrbookChg extends ResponseBody implements Serializable {
    NoticeAddrbookBook book;
    NoticeAddrbookGroup group;

    public NoticeAddrbookChg(){

    }

    public NoticeAddrbookChg(NoticeAddrbookBook book, NoticeAddrbookGroup group) {
        this.book = book;
        this.group = group;
    }

    public NoticeAddrbookBook getBook() {
        return book;
    }

    public void setBook(NoticeAddrbookBook book) {
        this.book = book;
    }

    public NoticeAddrbookGroup getGroup() {
        return group;
    }

    public void setGroup(NoticeAddrbookGroup group) {
        this.group = group;
    }

    @Override
    public String toString() {
        // Nests the toString output of book and group, printing null for a missing part.
        return "NoticeAddrbookChg{" +
                "book=" + book +
                ", group=" + group +
                '}';
    }
}
