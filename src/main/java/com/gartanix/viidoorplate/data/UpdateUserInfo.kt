/*
 * Pairs an integer request id with a non-null UserInfo payload.
 */
package com.gartanix.viidoorplate.data

data class UpdateUserInfo(
    val reqId: Int,
    val info: UserInfo
)
