/*
 * Generic response wrapper that carries a code, a message, a status flag and a payload.
 */
package com.gartanix.viidoorplate.data

data class BResponse<T>(
    val code: Int,
    val data: T,
    val msg: String,
    val status: Boolean,
)
