/*
 * String codes for room-level commands: closing the room, chat permission, and enable/disenable
 * pairs for the host access lock, mic, ps lock and join lock.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation at compile time, and the fields are implicitly public
 * static final compile-time constants, so callers inline the text and must be recompiled if a
 * value changes.
 */
@Retention( RetentionPolicy.SOURCE)
public @interface CmdRoomNoBody {
    String ACT_CLOSE_ROOM = "act_close_srs_room";
    String ACT_CHAT_PERMISSION = "act_chat_srs_permission";
    String ACT_DISENABLE_HOSTACCESSLOCK = "act_disenable_srs_hostAccessLock";
    String ACT_ENABLE_HOSTACCESSLOCK = "act_enable_srs_hostAccessLock";
    String ACT_DISENABLE_MIC = "act_disenable_srs_mic";
    String ACT_ENABLE_MIC = "act_enable_srs_mic";
    String ACT_DISENABLE_PSLOCK = "act_disenable_srs_psLock";
    String ACT_ENABLE_PSLOCK = "act_enable_srs_psLock";
    String ACT_DISENABLE_JOINLOCK = "act_disenable_srs_joinLock";
    String ACT_ENABLE_JOINLOCK = "act_enable_srs_joinLock";

}
