package com.gartanix.xmpp.entity.UserInfo.response;

import java.io.Serializable;

/**
 * One entry of the userinfo list in a query_user reply. It does not extend ResponseBody; the
 * status codes sit on the enclosing ResponseQueryUser. All values are kept as the strings received.
 */
public class ResponseQueryUserInfo implements Serializable {
    /**
     * "1" marks the record of the logged-in user; anything else is another user's record.
     */
    private String myself;
    private String mzNum;
    private String nickName;
    private String avatarID;
    private String jid;
    /**
     * When xmpp_ver is empty, the parser takes the version from ver, which then has to look like
     * "x#2.1" (version 2.1).
     */
    private String xmpp_ver;
    private String ver;

    /**
     * Leaves every field null.
     */
    public ResponseQueryUserInfo() {
    }

    public ResponseQueryUserInfo(String myself, String mzNum, String nickName, String avatarID, String jid, String xmpp_ver, String ver) {
        this.myself = myself;
        this.mzNum = mzNum;
        this.nickName = nickName;
        this.avatarID = avatarID;
        this.jid = jid;
        this.xmpp_ver = xmpp_ver;
        this.ver = ver;
    }

    public String getMyself() {
        return myself;
    }

    public void setMyself(String myself) {
        this.myself = myself;
    }

    public String getMzNum() {
        return mzNum;
    }

    public void setMzNum(String mzNum) {
        this.mzNum = mzNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarID() {
        return avatarID;
    }

    public void setAvatarID(String avatarID) {
        this.avatarID = avatarID;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getXmpp_ver() {
        return xmpp_ver;
    }

    public void setXmpp_ver(String xmpp_ver) {
        this.xmpp_ver = xmpp_ver;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    @Override
    public String toString() {
        return "ResponseQueryUserInfo{" +
                "myself='" + myself + '\'' +
                ", mzNum='" + mzNum + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatarID='" + avatarID + '\'' +
                ", jid='" + jid + '\'' +
                ", xmpp_ver='" + xmpp_ver + '\'' +
                ", ver='" + ver + '\'' +
                '}';
    }
}
