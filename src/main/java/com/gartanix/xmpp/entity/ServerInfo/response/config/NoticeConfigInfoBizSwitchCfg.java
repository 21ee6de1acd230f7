/*
 * Two business feature switches held in the configuration reply, one for call-quality reporting
 * and one for subscriber detail. Each is kept as a String rather than a boolean, so a switch's
 * value is whatever text was stored.
 */
package com.gartanix.xmpp.entity.ServerInfo.response.config;

import java.io.Serializable;

public class NoticeConfigInfoBizSwitchCfg implements Serializable {
    private String callQuality;//      呼叫质量上报开关
    private String memberInfo;//       订阅人员详情开关

    public NoticeConfigInfoBizSwitchCfg(){

    }

    public NoticeConfigInfoBizSwitchCfg(String callQuality, String memberInfo) {
        this.callQuality = callQuality;
        this.memberInfo = memberInfo;
    }

    @Override
    public String toString() {
        // Unlike the sibling classes, values are printed without quotes, so an empty switch shows
        // as nothing after the equals sign and a null one as null.
        return "NoticeConfigInfoBizSwitchCfg{" +
                "callQuality=" + callQuality +
                ", memberInfo=" + memberInfo +
                '}';
    }

    public String getCallQuality() {
        return callQuality;
    }

    public void setCallQuality(String callQuality) {
        this.callQuality = callQuality;
    }

    public String getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(String memberInfo) {
        this.memberInfo = memberInfo;
    }
}
