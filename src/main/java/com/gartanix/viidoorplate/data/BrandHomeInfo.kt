/*
 * Brand home result with an optional bind number, an optional nickname and a result code.
 */
package com.gartanix.viidoorplate.data

data class BrandHomeInfo(
    val bindNumber: String?,
    val nickName: String?,
    val result: Int
)
