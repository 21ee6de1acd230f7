/*
 * Holds thirteen non-null string values, one per named server address or page, all fixed at
 * construction; as a data class, two instances are equal only when every string matches.
 */
package com.gartanix.viidoorplate.data

data class ServerUrl(
    val api_getGoods: String,
    val page_app_download: String,
    val page_invoice_print: String,
    val page_pay_apply: String,
    val server_common: String,
    val server_system_configure: String,
    val url_data_report: String,
    val url_delay_check: String,
    val url_delay_save: String,
    val url_res_img: String,
    val url_turn_check: String,
    val url_turn_report: String,
    val url_upgrade: String
)
