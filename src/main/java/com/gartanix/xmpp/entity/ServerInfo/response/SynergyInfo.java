/*
 * Response body carrying jid, sid, two int status codes, a nickname, a join password and an avatar
 * id. action is not declared here; it lives in ResponseBody and is read and written directly as a
 * field by the constructor, the overridden getAction and setAction, and toString.
 */
package com.gartanix.xmpp.entity.ServerInfo.response;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class SynergyInfo extends ResponseBody implements Serializable {
    private String jid;//          JID 自己号码 本地域名限定 key 业务的路由标识
    private String sid;//              SID 设备号 用于区分 设备 
    /**
     * Three-state code per the note: -1 unsupported, 0 not receiving, 1 accepting. The setter
     * stores any int, so other values pass through unchecked.
     */
    private int accept;//             -1 不支持 0 不接收  1 接受 

    /**
     * Same scheme: -1 unsupported, 0 no meeting, 1 in a meeting. After the no-arg constructor this
     * field and accept both hold 0, which reads as a valid state rather than as missing.
     */
    private int meeting;//            -1 不支持 0 无会议 1 有会议 
    private String nickName;  //      昵称

    private String joinPsw;  //       入会密码


    private String avatarID;  //      头像

    public SynergyInfo(){

    }

    /**
     * Sets the inherited action field first. The argument order is action, jid, sid, accept,
     * meeting, nickName, joinPsw, avatarID.
     */
    public SynergyInfo(String action,String jid, String sid, int accept, int meeting, String nickName, String joinPsw, String avatarID) {
        this.action = action;
        this.jid = jid;
        this.sid = sid;
        this.accept = accept;
        this.meeting = meeting;
        this.nickName = nickName;
        this.joinPsw = joinPsw;
        this.avatarID = avatarID;
    }

    @Override
    public String getAction() {
        return this.action;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getJoinPsw() {
        return joinPsw;
    }

    public void setJoinPsw(String joinPsw) {
        this.joinPsw = joinPsw;
    }

    public String getAvatarID() {
        return avatarID;
    }

    public void setAvatarID(String avatarID) {
        this.avatarID = avatarID;
    }


    @Override
    public void setAction(String action){
        this.action =action;
    }


    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getAccept() {
        return accept;
    }

    public void setAccept(int accept) {
        this.accept = accept;
    }

    public int getMeeting() {
        return meeting;
    }

    public void setMeeting(int meeting) {
        this.meeting = meeting;
    }

    @Override
    public String toString() {
        return "SynergyInfo{" +
                "action='" + action + '\'' +
                ", jid='" + jid + '\'' +
                ", sid='" + sid + '\'' +
                ", accept=" + accept +
                ", meeting=" + meeting +
                ", nickName='" + nickName + '\'' +
                ", joinPsw='" + joinPsw + '\'' +
                ", avatarID='" + avatarID + '\'' +
                '}';
    }
}
