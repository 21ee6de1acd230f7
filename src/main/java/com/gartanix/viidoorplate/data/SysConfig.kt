/*
 * Holds a set of system configuration values as one immutable record, with every value, including
 * settings that look numeric such as the report cycle, stored as a String.
 */
package com.gartanix.viidoorplate.data

/**
 * Every property is a non-null val with no default, so each value must be supplied at
 * construction. Being a data class, its equals, hashCode, toString and copy all cover every
 * property, and copy is the way to get a changed configuration.
 */
data class SysConfig (
    val api_get_addrbook: String,
    val api_join_addrbook: String,
    val api_qry_avcfg: String,
    val api_qry_chat_log: String,
    val api_qry_device_roombook: String,
    val api_qry_myIf: String,
    val api_qry_myIfBatch: String,
    val api_qry_myIf_v2: String,
    val api_qry_roombook: String,
    val api_qry_roombook_schedule: String,
    val api_qry_roombook_schedule_v2: String,
    val api_qry_welcome_template: String,
    val api_quit_addrbook: String,
    val api_roombook_del: String,
    val api_roombook_set: String,
    val api_set_myIf: String,
    val api_share_apply: String,
    val app_resource: String,
    val base_domain: String,
    val callstats_report_cycle: String,
    val callstats_report_level: String,
    val company_customer_phone: String,
    val company_website: String,
    val control_ps_confere: String,
    val control_ps_p2p: String,
    val default_coturn: String,
    val default_kms: String,
    val device_offline_monitor: String,
    val page_contact: String,
    val url_app_down: String,
    val url_protocol_agreement: String,
    val url_protocol_privacy: String,
    val url_room_share: String,
    val url_shared_list: String,
    val url_summary: String,
    val ver: String,
    val vii_ntp_server: String,
    val api_qry_device_roombook_v2: String
)
