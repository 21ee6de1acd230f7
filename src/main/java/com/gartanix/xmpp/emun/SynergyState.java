/*
 * Four synergy event kinds, each tied to the string code in synergy; PASSWORD_CHANGED's code is
 * camelCase while the other three are all lowercase, so comparisons must match case exactly.
 */
package com.gartanix.xmpp.emun;

/**
 * description:协同类型
 callanswered＝＝》有人跟我协同

 logoff==》有人登出，不管是我自己还是被扫的人

 userinfochange==》有人修改包括删除 其他人信息（日程表 访问权限，网络通讯录，个人信息，ts密码）

 passwordChanged==》自己的密码发生改变

 */

public enum  SynergyState {
    CALL_ANSWERED("callanswered"),
    LOG_OFF("logoff"),
    USER_INFO_CHANGE("userinfochange"),
    PASSWORD_CHANGED("passwordChanged");

    public String synergy;
    SynergyState(String synergy){
        this.synergy = synergy;
    }
}
