/*
 * Account record that pairs profile fields with its BindIf binding details.
 */
package com.gartanix.viidoorplate.data

data class AccountInfo(
    val avatar: String,
    val bindIf: BindIf,
    val nickname: String,
    val number: String,
    val password: String
)
