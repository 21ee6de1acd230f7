package com.gartanix.appbaselibrary.network

/**
 * STATE_CONNECTED comes before the transport is known; the Wi-Fi or mobile value follows once
 * capabilities arrive.
 */
enum class NetWorkState {
    /**
     * 已断开
     */
    STATE_DISCONNECT,
    /**
     * 已连接
     */
    STATE_CONNECTED,

    /**
     * WIFI 已连接
     */
    STATE_CONNECTED_WIFI,

    /**
     * 移动网络 已连接
     */
    STATE_CONNECTED_MOBILE,
}
