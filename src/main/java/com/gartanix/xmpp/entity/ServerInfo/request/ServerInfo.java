/*
 * Base request holding an action name and a content string; subclasses set the action and pass a
 * ServerContent. That object is turned into JSON once, when it is set, so later changes to it do
 * not reach content. The two getters are public, while the setters stay protected for subclasses.
 */
package com.gartanix.xmpp.entity.ServerInfo.request;

import com.google.gson.Gson;
import com.gartanix.xmpp.entity.ServerInfo.content.ServerContent;

import java.io.Serializable;

public class ServerInfo implements Serializable {
    protected String action;
    protected String content;

    public ServerInfo() {
    }

    /**
     * 设置ServerContentEntity, 以JSON形式保存为content
     * @param entity  ServerContentEntity
     */
    public void setServerContentEntity(ServerContent entity) {
        if (entity == null) {
            new Throwable("ServerContentEntity 不能为空");
        }
        // Each call builds a new Gson, and the resulting string replaces any earlier content,
        // including one stored through setContent.
        this.content = new Gson().toJson(entity);
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }


    protected void setAction(String action) {
        this.action = action;
    }

    protected void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ServerInfoEntity{" +
                "action='" + action + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
