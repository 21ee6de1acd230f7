/*
 * Generic SRS request whose action is chosen by the caller. A StreamProperty body is attached only
 * when the given string contains non-blank text.
 */
package com.gartanix.xmpp.entity.SRS;

import android.text.TextUtils;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

public class RequestSRSOption extends ConfInfo<StreamProperty> implements Serializable {


    public RequestSRSOption(String action) {
        setAction(action);
    }

    public RequestSRSOption(String action, String vStreamProperty) {
        setAction(action);
        // TextUtils.isEmpty rejects null and the empty string. The trim check then rejects
        // whitespace-only input such as "  ", so in all three cases no body is set.
        if (!TextUtils.isEmpty(vStreamProperty) && vStreamProperty.trim().length() > 0) {
            setBody(new StreamProperty(vStreamProperty));
        }
    }

    @Override
    public String getContent() {
        return content;
    }


    @Override
    public String toString() {
        return "RequestSRSOption{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
