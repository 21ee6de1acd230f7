/*
 * Carries only a caller-given action and leaves content as the empty string, because no body is
 * ever passed to setBody.
 */
package com.gartanix.xmpp.entity.Many.option;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

public class RequestCmdRoomOtherNoBody extends ConfInfo implements Serializable {

    public RequestCmdRoomOtherNoBody(String action) {
        super();
        this.action = action;
    }
}
