/*
 * Host command codes, each prefixed cmd_ rather than act_, that tell a member to open or close
 * mic, video or speaker, or to leave the room.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface HostAction {
    String OPEN_MIC = "cmd_open_srs_mic";
    String OPEN_VIDEO = "cmd_open_srs_video";
    String OPEN_SPEAKER = "cmd_open_srs_speaker";

    String CLOSE_MIC = "cmd_close_srs_mic";
    String CLOSE_VIDEO = "cmd_close_srs_video";
    String CLOSE_SPEAKER = "cmd_close_srs_speaker";

    String LEAVE_ROOM = "cmd_leave_srs_room";

}
