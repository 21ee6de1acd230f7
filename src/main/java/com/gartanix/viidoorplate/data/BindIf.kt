/*
 * Binding record of identifiers and MAC fields, with email, wxid and zfbid left untyped.
 */
package com.gartanix.viidoorplate.data

data class BindIf(
    val did: String,
    val email: Any,
    val lac: String,
    val mac1: String,
    val mac2: String,
    val mobile: Int,
    val sn: String,
    val uid: Int,
    val wxid: Any,
    val zfbid: Any
)
