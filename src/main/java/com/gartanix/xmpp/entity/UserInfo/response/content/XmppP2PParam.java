/*
 * Bundles three settings blocks, collect, encode and decode, into one serializable object that
 * also extends VideoInfo. The fields keep the references passed in, not copies.
 */
package com.gartanix.xmpp.entity.UserInfo.response.content;

import com.gartanix.xmpp.entity.VideoInfo;

import java.io.Serializable;

public class XmppP2PParam extends VideoInfo implements Serializable {
    /**
     * Package-private, like encode and decode, so code in the same package can assign them without
     * the setters.
     */
    XmppVideoCollect collect;
    XmppVideoEncode encode;
    XmppVideoDecode decode;

    public XmppP2PParam() {
    }

    public XmppP2PParam(XmppVideoCollect collect, XmppVideoEncode encode, XmppVideoDecode decode) {
        this.collect = collect;
        this.encode = encode;
        this.decode = decode;
    }

    public XmppVideoEncode getEncode() {
        return encode;
    }

    public void setEncode(XmppVideoEncode encode) {
        this.encode = encode;
    }

    public XmppVideoDecode getDecode() {
        return decode;
    }

    public void setDecode(XmppVideoDecode decode) {
        this.decode = decode;
    }

    @Override
    public String toString() {
        // Prints only the three nested blocks through their own toString methods, under the label
        // P2PParam, and does not call super.toString, so inherited VideoInfo state is left out.
        return "P2PParam{" +
                "collect=" + collect +
                ", encode=" + encode +
                ", decode=" + decode +
                '}';
    }

    public XmppVideoCollect getCollect() {
        return collect;
    }

    public void setCollect(XmppVideoCollect collect) {
        this.collect = collect;
    }
}
