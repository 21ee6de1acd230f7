/*
 * Lists the reasons a meeting room's state can change, each paired with the string code stored in
 * chgReason. Matching a received reason means comparing against chgReason, since the constant
 * names differ from the codes.
 */
package com.gartanix.xmpp.emun;

/*
* 会议室诚信变化原因：
room_chg_chat_srs_permission：会议室内群聊权限改变；
user_srs_chg：用户参会信息改变，CallInfo有改变；
act_preside_srs_set：设置与撤销主持人；
act_cohost_srs_set：设置与撤销联席主持人；
room_chg_srs_psLock：会议室固定成员名单改变；
room_chg_srs_mic:开始批量上麦或停止批量上麦；
room_chg_srs_joinLock:更改会议室进入密码；
room_chg_srs_hostAccessLock:更改主持人访问权限密码；
room_chg_srs_host:更改主持人；
leave_srs_room：参会者离开会议室，IDinfo无效；
join_srs_room:参会者进入会议室，IDinfo表示该参会人信息。
*
* */
public enum ChgReasonState {
        ROOM_CHG_CHAT_PERMISSION("room_chg_chat_srs_permission"),
        USER_CHG("user_srs_chg"),
        ACT_PRESENTER_SET("act_preside_srs_set"),
        ACT_COHOST_SET("act_cohost_srs_set"),
        /**
         * Unlike its siblings this constant is named in lower case, so a lookup by name through
         * valueOf needs exactly "room_chg_pslock".
         */
        room_chg_pslock("room_chg_srs_psLock"),
        ROOM_CHG_MIC("room_chg_srs_mic"),
        ROOM_CHG_JOINLOCK("room_chg_srs_joinLock"),
        ROOM_CHG_HOSTACCESSLOCK("room_chg_srs_hostAccessLock"),
        ROOM_CHG_HOST("room_chg_srs_host"),
        LEAVE_ROOM("leave_srs_room"),
        JOIN_ROOM("join_srs_room");
        /**
         * Public and non-final like the other enums here, so a reassignment would change the code
         * for every holder of that constant.
         */
        public String chgReason;
        ChgReasonState(String chgReason) {
            this.chgReason = chgReason;
        }
}
