/*
 * Six hyphenated strings to open or close mic, video or speaker, with the same text as the first
 * six VideoCallAction values.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface MediaAction {
    String OPEN_MIC = "open-mic";
    String OPEN_VIDEO = "open-video";
    String OPEN_SPEAKER = "open-speaker";
    String CLOSE_MIC = "close-mic";
    String CLOSE_VIDEO = "close-video";
    String CLOSE_SPEAKER = "close-speaker";
}
