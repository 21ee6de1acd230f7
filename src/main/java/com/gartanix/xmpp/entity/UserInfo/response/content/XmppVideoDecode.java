/*
 * Wraps a single XmppVideoInfo block named remote, which is null after the no-argument
 * constructor; toString prints it as VideoDecode using the nested block's own text.
 */
package com.gartanix.xmpp.entity.UserInfo.response.content;

import java.io.Serializable;

public class XmppVideoDecode implements Serializable {
    XmppVideoInfo remote;

    public XmppVideoDecode() {
    }

    public XmppVideoDecode(XmppVideoInfo remote) {
        this.remote = remote;
    }

    public XmppVideoInfo getRemote() {
        return remote;
    }

    public void setRemote(XmppVideoInfo remote) {
        this.remote = remote;
    }

    @Override
    public String toString() {
        return "VideoDecode{" +
                "remote=" + remote +
                '}';
    }
}
