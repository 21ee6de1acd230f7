/*
 * Request for meeting subscriber information: built like ServerConfig with action get_info, except
 * that the business key is qry_member_info, so the two requests differ only in head.business_key
 * inside the JSON content.
 */
package com.gartanix.xmpp.entity.ServerInfo.request;

import com.gartanix.xmpp.entity.ServerInfo.content.ServerContent;

import java.io.Serializable;

public class ServerMember extends ServerInfo implements Serializable {
    /**
     * 查询会议订阅人信息
     *
     * @param ver 版本
     * @param mzNumber 自己的号码
     */
    public ServerMember(String ver, String mzNumber) {
        setAction("get_info");
        setServerContentEntity(new ServerContent("qry_member_info",ver,mzNumber));
    }

    @Override
    public String toString() {
        return "ServerMemberEntity{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
