/*
 * Wraps a single Info value that holds the user's avatar and nickname.
 */
package com.gartanix.viidoorplate.data

data class MyUserInfo(
    val info: Info
)
