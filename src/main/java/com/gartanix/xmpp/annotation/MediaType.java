/*
 * Four stream kind names: video, screen sharing, generic stream and audio.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface MediaType {
    String VIDEO = "video";
    String SHARE_SCREEN = "sharescreen";
    String STREAM = "stream";
    String AUDIO = "audio";
}
