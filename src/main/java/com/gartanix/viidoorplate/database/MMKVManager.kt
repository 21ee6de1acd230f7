/*
 * Wraps the process-wide default MMKV store as a key-value settings store for account, home,
 * language, password and update preferences, with each put/get pair sharing one key constant from
 * the companion. The companion also holds in-memory state shared by every instance: the jid and
 * vwt fields, fixed server addresses, and two maps of API endpoints and server URLs that are never
 * written to MMKV. Callers reach it through sInstance.
 */
package com.gartanix.viidoorplate.database

import android.util.ArrayMap
import com.blankj.utilcode.util.NetworkUtils
import com.gartanix.viidoorplate.data.SysConfig
import com.tencent.mmkv.MMKV

class MMKVManager {
    /**
     * Bound in init to MMKV.defaultMMKV(), so MMKV must already be initialized with a context
     * before the first instance is built, or that call throws.
     */
    private val mmkv: MMKV

    fun putJid(jid: String) {
        NetworkUtils.getIpAddressByWifi()
        mmkv.putString(KEY_JID, jid)
    }
    fun putVwt(vwt: String) {
        mmkv.putString(KEY_WXD, vwt)
    }
    fun putAccount(accountJson: String) {
        mmkv.putString(KEY_ACCOUNT, accountJson)
    }

    fun putHomeNumber(mzNumber: String) {
        mmkv.putString(KEY_HOME_NUMBER, mzNumber)
    }

    fun putHomeNick(homeNick: String) {
        mmkv.putString(KEY_HOME_NICK, homeNick)
    }

    fun putFirstUse(firstUse: Boolean) {
        mmkv.putBoolean(KEY_FIRST_USE, firstUse)
    }

    fun putAutoUpdate(autoUpdate: Boolean) {
        mmkv.putBoolean(KEY_AUTO_UPDATE, autoUpdate)
    }

    fun putUseMode(useMode: Int) {
        mmkv.putInt(KEY_USE_MODE, useMode)
    }

    fun putCompanyNumber(bindNum: String) {
        mmkv.putString(KEY_COMPANY_NUMBER, bindNum)
    }

    /**
     * Reads return the given default when the key was never stored: null for most strings, an
     * empty string for the home number and password, true for first use and auto update, false for
     * the password switch and 0 for use mode.
     */
    fun getJid(): String? {
        return mmkv.getString(KEY_JID, null)
    }
    fun getVwt(): String? {
        return mmkv.getString(KEY_WXD, null)
    }

    fun getHomeNumber(): String? {
        return mmkv.getString(KEY_HOME_NUMBER, "")
    }

    fun getHomeNick(): String? {
        return mmkv.getString(KEY_HOME_NICK, null)
    }

    fun getAccount(): String? {
        return mmkv.getString(KEY_ACCOUNT, null)
    }


    fun getFirstUse(): Boolean {
        return mmkv.getBoolean(KEY_FIRST_USE, true)
    }

    fun getUseMode(): Int {
        return mmkv.getInt(KEY_USE_MODE, 0)
    }

    fun getCompanyNumber(): String? {
        return mmkv.getString(KEY_COMPANY_NUMBER, null)
    }
    /**
     * Reads the same key that putAutoUpdate writes.
     */
    fun getUpdateSw(): Boolean {
        return mmkv.getBoolean(KEY_AUTO_UPDATE, true)
    }

    fun clearApiHost() {
        // Empties the map shared by every instance; the lazy initializer runs only once, so its
        // built-in entries are not restored.
        apiHost.clear()
    }

    fun putApiHostValue(apiKey: String, value: String) {
        apiHost[apiKey] = value
    }

    fun getApiHostValue(apiKey: String): String? {
        return apiHost[apiKey]
    }

    /**
     * True as soon as the map is first built, because it starts with two endpoints, and false only
     * after clearApiHost with nothing put back.
     */
    fun isInitApiHost(): Boolean {
        return apiHost.isNotEmpty()
    }


    /**
     * Kept only in the companion's ArrayMap, so values last for the process lifetime and are gone
     * after a restart.
     */
    fun putServerUrLValue(apiKey: String, value: String) {
        serverUrls[apiKey] = value
    }

    fun getServerUrlValue(apiKey: String): String? {
        return serverUrls[apiKey]
    }
    fun getLanguage(): String? {
        return mmkv.getString(KEY_LANG, null)
    }

    fun  putLanguage(language: String){
        mmkv.putString(KEY_LANG, language)

    }
    fun  getPwdSwValue():Boolean{
        return mmkv.getBoolean(KEY_PWD_SW, false)


    }
    fun  putPwdSw(sw:Boolean){
        mmkv.putBoolean(KEY_PWD_SW, sw)

    }
    fun  getPwdValue():String{
        return mmkv.getString(KEY_PWD, "")!!


    }
    fun  putPwd(pwd:String){
        mmkv.putString(KEY_PWD, pwd)

    }

    fun clearOssToken(){
        // Removes every key in the default store, not only a token, so account, password, language
        // and all other settings here fall back to their read defaults.
        mmkv.clearAll()
    }

    fun setConfig(sysConfig: SysConfig) {
    }
    companion object {
        private const val KEY_WXD = "vii_wxd"
        private const val KEY_JID = "vii_jid"
        private const val KEY_ACCOUNT = "vii_account"
        private const val KEY_FIRST_USE = "vii_first_use"
        private const val KEY_USE_MODE = "app_use_mode"
        private const val KEY_AUTO_UPDATE = "auto_update"
        private const val KEY_COMPANY_NUMBER = "bind_company_number"
        private const val KEY_HOME_NUMBER = "Home_mz_number"
        private const val KEY_HOME_NICK = "home_nick"
        private const val KEY_LANG = "language"
        private const val KEY_PWD = "pwdw"
        private const val KEY_PWD_SW = "pwd_sw"

        /**
         * Plain in-memory fields, separate from the values putJid and putVwt persist; nothing here
         * copies one into the other.
         */
        var jid=""
        var vwt=""
        val xmpp_Url = "talkserver.example"
        val company_url="https://cloud.talkserver.example/"
        val qrcode_url="http://talkserver.example:9901/s/"
        val apiHost by lazy {
            hashMapOf(
                Pair("api_check_account", "http://admin.talkserver.example/restapi/v1/lac/checkAccount"),

                Pair("api_bind_no_access", "http://admin.talkserver.example/restapi/viidev/bindNoAccess"),
                )
        }


        private val serverUrls = ArrayMap<String, String>()

        /**
         * Synchronized lazy init makes concurrent first callers share one instance and one
         * defaultMMKV lookup.
         */
        val sInstance: MMKVManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MMKVManager()
        }
    }

    init {
        mmkv = MMKV.defaultMMKV()
    }
}
