/*
 * User details with an avatar identifier and an optional nickname.
 */
package com.gartanix.viidoorplate.data

data class Info(
    val avatarID: String,
    val nickName: String?
)
