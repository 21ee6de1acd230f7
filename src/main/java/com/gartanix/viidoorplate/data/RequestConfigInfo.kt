/*
 * Bundles a ServerUrl and a SysConfig into one immutable value.
 */
package com.gartanix.viidoorplate.data

data class RequestConfigInfo(
    val server_url: ServerUrl,
    val sys_config: SysConfig
)
