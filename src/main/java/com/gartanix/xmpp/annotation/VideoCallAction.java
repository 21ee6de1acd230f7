/*
 * Point-to-point call control actions; every value is a case label in
 * ParseXmppRecvCallInfo.parseRecvCallInfo, which forwards these actions without parsing any
 * content.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 点对点通话Action
 */
@Retention( RetentionPolicy.SOURCE)
public @interface VideoCallAction {
    String OPEN_MIC = "open-mic";
    String CLOSE_MIC = "close-mic";
    String OPEN_SPEAKER = "open-speaker";
    String CLOSE_SPEAKE = "close-speaker";
    String OPEN_VIDEO = "open-video";
    String CLOSE_VIDEO = "close-video";

    String SCREEN_START = "screen_start";
    String SCREEN_STOP = "screen_stop";
    String SCREEN_PAUSE = "screen_pause";
    String SCREEN_CONTINUE = "screen_continue";

}
