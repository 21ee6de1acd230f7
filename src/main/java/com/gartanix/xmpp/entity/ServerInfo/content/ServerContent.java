/*
 * Pairs a Head and a Content built from three strings into the nested object that ServerInfo turns
 * into JSON under the keys head and content.
 */
package com.gartanix.xmpp.entity.ServerInfo.content;

import java.io.Serializable;

public class ServerContent implements Serializable {

    private Head head;

    private Content content;

    public ServerContent(String business_key,String ver,String mzNumber){
       this.head = new Head(business_key,ver);
       this.content = new Content(mzNumber);
    }


    @Override
    public String toString() {
        return "ServerContentEntity{" +
                "head=" + head +
                ", content=" + content +
                '}';
    }



}
