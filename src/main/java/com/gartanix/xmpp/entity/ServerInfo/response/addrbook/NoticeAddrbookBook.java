/*
 * One contact entry inside an address-book change notice: number, change action, avatar id,
 * nickname, contact group id and contact id, all as Strings. It does not extend ResponseBody
 * itself; NoticeAddrbookChg holds it as its book part.
 */
package com.gartanix.xmpp.entity.ServerInfo.response.addrbook;

import java.io.Serializable;

public class NoticeAddrbookBook implements Serializable {
    private String mzNumber;      // 号码
    /**
     * Stored as given. The note lists add, update, delete, readd and relay as the expected values,
     * and nothing here checks them.
     */
    private String act;           //       动作 add. update. delete. readd. relay.
    /**
     * The note ties this number to the qry_avatar_list lookup; only the id is kept here, not any
     * image.
     */
    private String avatarID;      //       头像号（qry_avatar_list）
    private String nickName;      //       昵称
    private String groupId;       //       联系组ID
    private String bookId;        //       联系人ID

    public NoticeAddrbookBook(){

    }

    /**
     * Parameter order is mzNumber, act, avatarID, nickName, groupId, bookId. All are Strings, so
     * swapped arguments still compile.
     */
    public NoticeAddrbookBook(String mzNumber, String act, String avatarID, String nickName, String groupId, String bookId) {
        this.mzNumber = mzNumber;
        this.act = act;
        this.avatarID = avatarID;
        this.nickName = nickName;
        this.groupId = groupId;
        this.bookId = bookId;
    }

    public String getMzNumber() {
        return mzNumber;
    }

    public void setMzNumber(String mzNumber) {
        this.mzNumber = mzNumber;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getAvatarID() {
        return avatarID;
    }

    public void setAvatarID(String avatarID) {
        this.avatarID = avatarID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public String toString() {
        return "NoticeAddrbookBook{" +
                "mzNumber='" + mzNumber + '\'' +
                ", act='" + act + '\'' +
                ", avatarID='" + avatarID + '\'' +
                ", nickName='" + nickName + '\'' +
                ", groupId='" + groupId + '\'' +
                ", bookId='" + bookId + '\'' +
                '}';
    }
}
