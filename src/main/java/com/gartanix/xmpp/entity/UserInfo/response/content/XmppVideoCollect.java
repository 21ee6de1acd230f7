/*
 * Groups the settings for four video slots. localSmall, localBig and remote share the
 * XmppVideoInfo shape, and desktop uses the smaller XmppVideoDesktop shape.
 */
package com.gartanix.xmpp.entity.UserInfo.response.content;

import java.io.Serializable;

public class XmppVideoCollect implements Serializable {
    /**
     * All four fields are package-private and null until set. Nothing stops two slots from
     * pointing at the same XmppVideoInfo, and then a change made through either getter affects
     * both.
     */
    XmppVideoInfo localSmall;
    XmppVideoInfo localBig;
    XmppVideoInfo remote;
    XmppVideoDesktop desktop;

    public XmppVideoCollect() {
    }

    /**
     * The parameter order is localSmall, localBig, remote, desktop; the first three share a type,
     * so mixing them up still compiles.
     */
    public XmppVideoCollect(XmppVideoInfo localSmall, XmppVideoInfo localBig, XmppVideoInfo remote, XmppVideoDesktop desktop) {
        this.localSmall = localSmall;
        this.localBig = localBig;
        this.remote = remote;
        this.desktop = desktop;
    }

    public XmppVideoInfo getLocalSmall() {
        return localSmall;
    }

    public void setLocalSmall(XmppVideoInfo localSmall) {
        this.localSmall = localSmall;
    }

    public XmppVideoInfo getLocalBig() {
        return localBig;
    }

    public void setLocalBig(XmppVideoInfo localBig) {
        this.localBig = localBig;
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
        return "VideoCollect{" +
                "localSmall=" + localSmall +
                ", localBig=" + localBig +
                ", remote=" + remote +
                ", desktop=" + desktop +
                '}';
    }
}
