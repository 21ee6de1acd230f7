/*
 * Result code paired with optional message text.
 */
package com.gartanix.viidoorplate.data

data class BrandHomeResultInfo(
    val message: String?,
    val result: Int
)
