/*
 * Pairs each meeting-room group-chat permission level with its lowercase string code, read through
 * the chatPermission field.
 */
package com.gartanix.xmpp.emun;

/*
* 会议室内群聊权限改变推送事件
action：room_chg_chat_srs_permission；
会议室内群聊权限：public_only：公聊（与主持人的私聊也可以），private_host_only：只能与主持人密聊，no_chatting：禁言，free：自由聊天。
* */
public enum  ChatPermissionState {
    FREE("free"),
    PUBLIC_ONLY("public_only"),
    PRIVATE_HOST_ONLY("private_host_only"),
    NO_CHATTING("no_chatting");

    /**
     * Public and non-final, so an assignment anywhere changes the code for every user of that
     * constant.
     */
    public String chatPermission;
    ChatPermissionState(String chatPermission){
        this.chatPermission = chatPermission;
    }
}
