/*
 * Response entity that only sets the inherited action from the constructor argument; the inherited
 * body is left as ResponseEntity initializes it.
 */
package com.gartanix.xmpp.entity.Many.option.message;

import com.gartanix.xmpp.entity.ResponseEntity;

import java.io.Serializable;

public class ResopnseOtherServerCmd extends ResponseEntity implements Serializable {

    public ResopnseOtherServerCmd(String action) {
        super();
        this.action = action;
    }

    @Override
    public String toString() {
        return "ResopnseOtherServerCmd{" +
                "action='" + action + '\'' +
                ", body=" + body +
                '}';
    }
}
