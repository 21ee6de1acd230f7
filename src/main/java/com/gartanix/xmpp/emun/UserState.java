/*
 * Account states whose codes are numeric strings: -2 + "" yields "-2", and so on up to "3".
 */
package com.gartanix.xmpp.emun;

public enum UserState {
    RANDOM_MEET(-2 + ""),
    NO_FOUND(-1 + ""),
    NORMAL(1 + ""),
    ACCOUNT_SUSPENDED(2 + ""),
    LOG_OFF(3 + "");

    public String state;
    UserState(String state){
        this.state = state;
    }
}
