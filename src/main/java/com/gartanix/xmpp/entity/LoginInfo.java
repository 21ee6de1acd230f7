/*
 * Holds XMPP login settings: server, resource and version are static and shared by every instance,
 * while port, user and pwd belong to each object. The full constructor validates and stores
 * everything, whereas the two-argument one sets only credentials and relies on setConfig or an
 * earlier full construction for the shared fields. Validating setters throw
 * IllegalArgumentException on empty or overlong input.
 */
package com.gartanix.xmpp.entity;

import android.text.TextUtils;

import java.io.Serializable;

import org.talvoto.ViiTALKXMPPEnum;

public class LoginInfo implements Serializable{

    /**
     * Static, so setting it through any instance or setConfig changes the server seen by every
     * LoginInfo.
     */
    private static String server;
    /**
     * Defaults to 5222, the standard XMPP client port, when the two-argument constructor is used.
     */
    private int port = 5222;
    private String user;
    private String pwd;
    /**
     * Public and static, so any code can replace the resource for all instances without going
     * through setResource.
     */
    public static ViiTALKXMPPEnum.ResourceType resource;
    private static String version;

    /**
     * Validates server, then pwd, then user, so a bad server throws before the credentials are
     * checked; an exception can leave the shared server already replaced.
     */
    public LoginInfo(String server, int port, String user, String pwd, ViiTALKXMPPEnum.ResourceType resource,String version) {
        this.setServer(server);
        this.setPort(port);
        this.setPwd(pwd);
        this.setUser(user);
        this.setVersion(version);
        this.setResource(resource);
    }

    public LoginInfo(String user,String pwd){
        this.setPwd(pwd);
        this.setUser(user);
    }

    /**
     * Writes the shared fields directly, skipping the empty and length check that setServer
     * applies.
     */
    static public void setConfig(String server, ViiTALKXMPPEnum.ResourceType resource,String version) {
        LoginInfo.server = server;
        LoginInfo.version = version;
        LoginInfo.resource = resource;
    }

    public String getServer() {
        return server;
    }

    /**
     * Accepts a non-empty server under 100 characters: 99 characters passes, while null, "" or 100
     * characters throws.
     */
    public void setServer(String server) {
        if (!TextUtils.isEmpty(server) && server.length() < 100)
            LoginInfo.server = server;
        else
            throw new IllegalArgumentException("server 参数不符合规则");
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUser() {
        return user;
    }

    /**
     * A 49-character user passes; null, "" or 50 characters throws IllegalArgumentException.
     */
    public void setUser(String user) {
        if (!TextUtils.isEmpty(user) && user.length() < 50)
            this.user = user;
        else
            throw new IllegalArgumentException("user 参数内容不符合规则");
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * Passwords follow the same non-empty, under-50-characters rule as user.
     */
    public void setPwd(String pwd) {
        if (!TextUtils.isEmpty(pwd) && pwd.length() < 50)
            this.pwd = pwd;
        else
            throw new IllegalArgumentException("pwd 参数内容不符合规则");
    }

    public ViiTALKXMPPEnum.ResourceType getResource() {
        return resource;
    }

    public void setResource(ViiTALKXMPPEnum.ResourceType resource) {
        LoginInfo.resource = resource;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        LoginInfo.version = version;
    }

    @Override
    public String toString() {
        return "LoginInfo{" +
                "server='" + server + '\'' +
                ", port=" + port +
                ", user='" + user + '\'' +
                ", pwd='" + pwd + '\'' +
                ", resource=" + resource +
                ", version='" + version + '\'' +
                '}';
    }
}
