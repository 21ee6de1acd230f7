/*
 * Request for server configuration: the constructor sets action get_info and stores the JSON of a
 * body whose head.business_key is qry_config_info, with head.ver and content.mzNumber taken from
 * the two arguments, e.g. ver v2 and number 123.
 */
package com.gartanix.xmpp.entity.ServerInfo.request;

import com.gartanix.xmpp.entity.ServerInfo.content.ServerContent;

import java.io.Serializable;

public class ServerConfig extends ServerInfo implements Serializable {


    /**
     * 服务器信息
     *
     * @param ver 版本
     * @param mzNumber 自己的号码
     */
    public ServerConfig(String ver,String mzNumber) {
        setAction("get_info");
        setServerContentEntity(new ServerContent("qry_config_info",ver,mzNumber));
    }

    @Override
    public String toString() {
        return "ServerConfigEntity{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
