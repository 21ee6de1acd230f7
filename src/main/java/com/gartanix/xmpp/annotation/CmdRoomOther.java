/*
 * Codes for setting and cancelling the presenter and cohost roles, with one set and one cancel
 * string per role.
 */
package com.gartanix.xmpp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( RetentionPolicy.SOURCE)
public @interface CmdRoomOther {
    String ACT_PRESENTER_SET = "act_presenter_srs_set";
    String ACT_PRESENTER_CANCEL = "act_presenter_srs_cancel";
    String ACT_COHOST_SET = "act_cohost_srs_set";
    String ACT_COHOST_CANCEL = "act_cohost_srs_cancel";
}
