/*
 * Stream option codes: change the sender stream type, play, and open/close pairs for mic, speaker
 * and video; the six open/close values repeat strings in CmdRoomOtherNoBody.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface SRSOption {
    String ACT_CHG_SRS_STTYPE = "act_chg_srs_stType";
    String ACT_SRS_PLAY = "act_srs_play";
    String ACT_OPEN_SRS_MIC = "act_open_srs_mic";
    String ACT_CLOSE_SRS_MIC = "act_close_srs_mic";
    String ACT_OPEN_SRS_SPEAKER = "act_open_srs_speaker";
    String ACT_CLOSE_SRS_SPEAKER = "act_close_srs_speaker";
    String ACT_OPEN_SRS_VIDEO = "act_open_srs_video";
    String ACT_CLOSE_SRS_VIDEO = "act_close_srs_video";
}
