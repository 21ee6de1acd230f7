/*
 * Wraps a single integer result, compared by value as a data class.
 */
package com.gartanix.viidoorplate.data

data class UnBindHomeInfo(
    val result: Int
)
