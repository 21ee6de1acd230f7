/*
 * Server return codes held as ints: SUCCESS is 0, and each failure kind has a nonzero value.
 */
package com.gartanix.xmpp.emun;

/**
 * description:服务器返回码
 */

public enum ResponeState {
    SUCCESS(0),
    UNINIT(1),//未初始化
    ERROR_PARAMS(2),//参数解析出错，属于客户端请求内容错误
    FAIL(3),//失败
    ;

    public int value;
    ResponeState(int value) {
        this.value = value;
    }
}
