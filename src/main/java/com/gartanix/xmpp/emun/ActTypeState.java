package com.gartanix.xmpp.emun;

/**
 * description:临时会议类型
 *
 * act_srs_chat：临时ID群聊，包括预定会议室内群聊，密聊，srs上麦
act_chg_srs_stType;//srs  上麦/下麦
act_chg_srs_idType;//srs  修改IDtype
act_open_srs_video;//srs  打开摄像头
act_close_srs_video;//srs  关闭摄像头
act_open_srs_mic;//srs  打开麦克风
act_close_srs_mic;//srs  关闭麦克风
act_open_srs_speaker;//srs  打开扬声器
act_close_srs_speaker;//srs  关闭扬声器
act_pause_srs_screen;//srs  暂停屏幕共享
act_continue_srs_screen;//srs  继续屏幕共享
 */

public enum ActTypeState {
    /**
     * Each constant carries the exact action string. The constant names differ from these strings,
     * so parsing must compare against actType and not use valueOf().
     */
    ACT_CHAT("act_srs_chat"),
    ACT_CHG_STTYPE("act_chg_srs_stType"),
    ACT_CHG_IDTYPE("act_chg_srs_idType"),
    ACT_OPEN_VIDEO("act_open_srs_video"),
    ACT_CLOSE_VIDEO("act_close_srs_video"),
    ACT_OPEN_MIC("act_open_srs_mic"),
    ACT_CLOSE_MIC("act_close_srs_mic"),
    ACT_OPEN_SPEAKER("act_open_srs_speaker"),
    ACT_CLOSE_SPEAKER("act_close_srs_speaker"),
    ACT_PAUSE_SCREEN("act_pause_srs_screen"),
    ACT_CONTINUE_SCREEN("act_continue_srs_screen")
    ;
    public String actType;
    ActTypeState(String actType){
        this.actType = actType;
    }

}
