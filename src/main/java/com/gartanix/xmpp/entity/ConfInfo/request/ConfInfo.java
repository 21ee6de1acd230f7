/*
 * Base for outgoing requests: subclasses set an action name and pass a body object to setBody,
 * which turns it into JSON text kept in content.
 */
package com.gartanix.xmpp.entity.ConfInfo.request;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 *<p>
 *     发送的公共类
 *</p>
 */

public class ConfInfo<T> implements Serializable {
    protected  String action = "";
    /**
     * Holds the body already rendered as JSON, so this class keeps only Strings, and the generic
     * body type never has to be Serializable itself.
     */
    protected  String content = "";


    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public void setAction(String action) {
        this.action = action;
    }
    protected  void  setBody(T t){
        if(t == null){
           new Throwable(t.getClass().getName()+" 不能为空");
        }
        // Gson writes each non-null field under its own name, so a body whose only field is stType
        // set to "2" becomes {"stType":"2"}; a second call replaces the earlier content.
        content = new Gson().toJson(t);
    }
}
