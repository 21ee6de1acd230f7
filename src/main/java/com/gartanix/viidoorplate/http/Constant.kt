/*
 * Holds the apiName header values that ApiService puts into its requests by default. The base URL
 * interceptors use them as keys for MMKVManager.getApiHostValue, so changing a value changes which
 * stored host a request goes to.
 */
package com.gartanix.viidoorplate.http

object Constant {
    /**
     * 检查账号
     */
    const val API_CHECK_ACCOUNT = "api_check_account"
    /**
     * 加入公司
     */
    const val API_JOIN_BRAND = "api_join_brand"
    /**
     * 获取公司目录
     */
    const val Account_Get_Address = "api_get_addrbook"
    /**
     * 退出公司
     */
    const val API_QUIT_BRAND = "api_quit_brand"
    /**
     * 获取公司预定信息
     */
    const val API_QRY_DEVICE_ROOMBOOK = "api_qry_device_roombook_v2"
    /**
     * 获取用户信息
     */
    const val API_QRY_MYIF_V2 = "api_qry_myIf_v2"
    /**
     * 修改用户信息
     */
    const val API_SET_MYIF = "api_set_myIf"
    /**
     * 绑定微链接账号（跳过鉴权）
     */
    const val API_BIND_NO_ACCESS = "api_bind_no_access"
}
