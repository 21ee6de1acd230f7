/*
 * Codes for per-member media commands: open/close pairs for video, mic and speaker, pause/continue
 * for the screen, and a code that asks for the room list.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface CmdRoomOtherNoBody {
    String ACT_OPEN_VIDEO = "act_open_srs_video";
    String ACT_CLOSE_VIDEO = "act_close_srs_video";
    String ACT_OPEN_MIC = "act_open_srs_mic";
    String ACT_CLOSE_MIC = "act_close_srs_mic";
    String ACT_CLOSE_SPEAKER = "act_close_srs_speaker";
    String ACT_OPEN_SPEAKER = "act_open_srs_speaker";
    String ACT_GET_ROOMS = "act_get_srs_rooms";
    String ACT_PAUSE_SCREEN = "act_pause_srs_screen";
    String ACT_CONTINUE_SCREEN = "act_continue_srs_screen";
}
