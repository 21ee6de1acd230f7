/*
 * Carries one non-null nickName string, the only field compared for equality.
 */
package com.gartanix.viidoorplate.data

data class UserInfo(
    val nickName: String
)
