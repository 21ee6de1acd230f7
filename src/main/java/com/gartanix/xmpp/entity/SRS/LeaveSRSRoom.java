/*
 * Request to leave an SRS room. It sets only the action, attaches no body, and getContent returns
 * the inherited content field.
 */
package com.gartanix.xmpp.entity.SRS;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

/**
 * Extends the raw ConfInfo type, so no body type is bound.
 */
public class LeaveSRSRoom extends ConfInfo implements Serializable {

    public LeaveSRSRoom() {
        setAction("act_leave_srs_room");
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "LeaveSRSRoom{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
