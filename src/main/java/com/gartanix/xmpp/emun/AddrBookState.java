/*
 * Maps each address-book change (update, add, delete) to its short string code held in state.
 */
package com.gartanix.xmpp.emun;

/**
 * description:网络通讯录各种动作类型
 */

public enum AddrBookState {
    UPDATE("up"),
    ADD("add"),
    DELETE("del");

    public String state;
    AddrBookState(String state) {
        this.state = state;
    }
}
