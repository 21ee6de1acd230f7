/*
 * Pairs a remote XmppVideoInfo block with a desktop XmppVideoDesktop block; both are
 * package-private and null until set.
 */
package com.gartanix.xmpp.entity.UserInfo.response.content;

import java.io.Serializable;

public class XmppVideoEncode implements Serializable {
    XmppVideoInfo remote;
    XmppVideoDesktop desktop;

    public XmppVideoEncode() {
    }

    public XmppVideoEncode(XmppVideoInfo remote, XmppVideoDesktop desktop) {
        this.remote = remote;
        this.desktop = desktop;
    }

    public XmppVideoInfo getRemote() {
        return remote;
    }

    public void setRemote(XmppVideoInfo remote) {
        this.remote = remote;
    }

    public XmppVideoDesktop getDesktop() {
        return desktop;
    }

    public void setDesktop(XmppVideoDesktop desktop) {
        this.desktop = desktop;
    }

    @Override
    public String toString() {
        // Prints as VideoEncode, delegating to each nested toString; an unset block shows as null.
        return "VideoEncode{" +
                "remote=" + remote +
                ", desktop=" + desktop +
                '}';
    }
}
