package com.gartanix.xmpp.entity.ServerInfo.response.addrbook;

import java.io.Serializable;

/**
 * One contact group entry inside NoticeAddrbookChg. Like NoticeAddrbookBook it does not extend
 * ResponseBody, so it carries no action of its own.
 */
public class NoticeAddrbookGroup implements Serializable {
    /**
     * act is a free string, as in NoticeAddrbookBook (add, update, delete ...).
     */
    private String act;
    private String groupId;
    private String groupName;

    public NoticeAddrbookGroup(){

    }

    /**
     * Three positional Strings, so swapping them still compiles.
     */
    public NoticeAddrbookGroup(String act, String groupId, String groupName) {
        this.act = act;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        return "NoticeAddrbookGroup{" +
                "act='" + act + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                '}';
    }
}
