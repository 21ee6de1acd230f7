/*
 * Combines a caller-chosen action with a caller-built body, serializing the body to JSON text at
 * construction, so later edits to the body are not sent.
 */
package com.gartanix.xmpp.entity.Many.option;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

import java.io.Serializable;

public class RequestHost extends ConfInfo<RequestHostBody> implements Serializable {

    public RequestHost(String action, RequestHostBody body) {
        super();
        setAction(action);
        setBody(body);

    }

    @Override
    public String toString() {
        return "RequestHost{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
