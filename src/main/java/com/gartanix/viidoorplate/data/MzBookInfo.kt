/*
 * Holds a company's names, code, abbreviations and version; only nickName may be null.
 */
package com.gartanix.viidoorplate.data

data class MzBookInfo(
    val company: String,
    val companyCode: String,
    val nickName: String?,
    val ver: Int,
    val companyAbbreviation: String,
    val companyAbbreviationEn:String
)
