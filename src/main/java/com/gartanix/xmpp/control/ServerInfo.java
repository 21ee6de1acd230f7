/*
 * Passes a server request entity's action and content to the native SDK and returns its int code;
 * the entity is named in full because this class shares its simple name.
 */
package com.gartanix.xmpp.control;

import org.talvoto.ViiTALKXMPP;

class ServerInfo {

    static int xmppSendServerInfo(com.gartanix.xmpp.entity.ServerInfo.request.ServerInfo serverInfo) {
        String action = serverInfo.getAction();
        String content = serverInfo.getContent();
        return ViiTALKXMPP.xmppSendServerInfo(action, content);
    }
}
