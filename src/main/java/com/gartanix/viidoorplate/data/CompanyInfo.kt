/*
 * Company record that holds a code, a nickname and a company name.
 */
package com.gartanix.viidoorplate.data

data class CompanyInfo(
    val companyCode: String,
    val nickName: String,
    val company: String
)
