/*
 * Reply body that groups three nested parts of the server configuration: business switches, system
 * settings and service URLs. The field names sys_config and server_url keep their underscores, and
 * the accessors repeat them as getSys_config and getServer_url, so callers must use those
 * spellings.
 */
package com.gartanix.xmpp.entity.ServerInfo.response.config;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

// notice  通知
//  qry_config_info请求服务器配置返回结果
public class NoticeConfigInfoContent extends ResponseBody implements Serializable {
    /**
     * The three fields are package-private, and any of them may be null, for example after the
     * no-arg constructor.
     */
    NoticeConfigInfoBizSwitchCfg bizSwitchCfg;
    NoticeConfigInfoSysConfig sys_config;
    NoticeConfigInfoServerUrl server_url;

    public NoticeConfigInfoContent(){

    }

    public NoticeConfigInfoContent(NoticeConfigInfoBizSwitchCfg bizSwitchCfg, NoticeConfigInfoSysConfig sys_config, NoticeConfigInfoServerUrl server_url) {
        this.bizSwitchCfg = bizSwitchCfg;
        this.sys_config = sys_config;
        this.server_url = server_url;
    }

    public NoticeConfigInfoBizSwitchCfg getBizSwitchCfg() {
        return bizSwitchCfg;
    }

    public void setBizSwitchCfg(NoticeConfigInfoBizSwitchCfg bizSwitchCfg) {
        this.bizSwitchCfg = bizSwitchCfg;
    }

    public NoticeConfigInfoSysConfig getSys_config() {
        return sys_config;
    }

    public void setSys_config(NoticeConfigInfoSysConfig sys_config) {
        this.sys_config = sys_config;
    }

    public NoticeConfigInfoServerUrl getServer_url() {
        return server_url;
    }

    public void setServer_url(NoticeConfigInfoServerUrl server_url) {
        this.server_url = server_url;
    }

    @Override
    public String toString() {
        // Delegates to each nested part's own toString, so the output nests three object dumps.
        return "NoticeConfigInfoContent{" +
                "bizSwitchCfg=" + bizSwitchCfg +
                ", sys_config=" + sys_config +
                ", server_url=" + server_url +
                '}';
    }
}
