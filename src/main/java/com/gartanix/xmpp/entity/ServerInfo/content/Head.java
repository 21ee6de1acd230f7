/*
 * Holds the business key and version that head a request body; Gson uses the field names
 * business_key and ver as JSON keys, so renaming either changes the output.
 */
package com.gartanix.xmpp.entity.ServerInfo.content;

import java.io.Serializable;

class Head implements Serializable {

    private String business_key;

    private String ver;

    public Head(String business_key, String ver) {
        this.business_key = business_key;
        this.ver = ver;
    }


    @Override
    public String toString() {
        return "Head{" +
                "business_key='" + business_key + '\'' +
                ", ver='" + ver + '\'' +
                '}';
    }
}
