/*
 * Runs the device account setup chain against the shared Repository and reports each stage to the
 * UI through LiveData. checkAccount looks up the account, and if none exists it activates a new
 * one, but only when initAccount started the chain. requestConfig then fetches the config, and
 * saveConfig copies its string fields into MMKV. A fresh account then goes on to the home-bind and
 * brand lookups, which set App's use mode and post toMainLiveData; an activated account ends by
 * posting initAccountLiveData. The hasCreateAccount and usemode flags are shared across these
 * callbacks.
 */
package com.gartanix.viidoorplate.viewmode

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.gartanix.appbaselibrary.viewmodel.BaseViewModel
import com.gartanix.viidoorplate.app.App
import com.gartanix.viidoorplate.data.AccountInfo
import com.gartanix.viidoorplate.data.BResponse
import com.gartanix.viidoorplate.data.BrandHomeInfo
import com.gartanix.viidoorplate.data.MzBookInfo
import com.gartanix.viidoorplate.data.RequestConfigInfo
import com.gartanix.viidoorplate.data.ServerUrl
import com.gartanix.viidoorplate.data.SysConfig
import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.viidoorplate.mode.Repository
import com.gartanix.viidoorplate.utils.ToastUtils
import java.lang.reflect.Field

class SetModeViewMode : BaseViewModel<Repository>() {

    /**
     * Posted with null as a bare event once a use mode has been chosen and the main screen should
     * open.
     */
    val toMainLiveData = MutableLiveData<Void>()
    /**
     * Starts true; initAccount sets it false when offline, and a completed setup sets it back to
     * true.
     */
    val netStateLiveData = MutableLiveData(true)
    val loadingDialogLiveData = MutableLiveData<Boolean>()
    val initAccountLiveData = MutableLiveData<Int>()

    override fun createModel(): Repository {
        return Repository.sInstance
    }

    /**
     * Any positive App.useMode counts as a mode already chosen.
     */
    fun hasUserMode(): Boolean {
        return App.useMode > 0
    }

    /**
     * 网络可用时检测账号信息
     */
    fun checkDevOldAccount() {
        // When the network is unusable this returns without posting anything. hasCreateAccount
        // stays false, so a missing account is never created from here.
        if (model.isNetSystemUsable()) {
            checkAccount()
        }
    }

    /**
     *  初始化账号信息
     */
    private var hasCreateAccount: Boolean = false
    /**
     * Kept so that calling initAccount() with no argument reuses the last mode, and so the final
     * initAccountLiveData post can echo it back.
     */
    private var usemode = App.NULL_BIND

    /**
     * Returning true only means the request chain has started, not that it succeeded. For example,
     * initAccount(2) stores 2, and a later initAccount() passes 2 again.
     */
    fun initAccount(mode: Int = usemode): Boolean {
        usemode = mode
        if (!model.isNetSystemUsable()) {
            netStateLiveData.postValue(false)
            return false
        }
        hasCreateAccount = true
        checkAccount()
        return true
    }

    /**
     * 检测账号信息
     */
    private fun checkAccount() {
        // The loading dialog is shown here; every terminal branch below must post false to hide
        // it.
        loadingDialogLiveData.postValue(true)
        requestCall({ model.checkAccount() },
            { it: BResponse<AccountInfo> ->
                if (it.code == 200) {
                    val data = it.data
                    if (data != null) {
                        // The account JSON is saved before the config request. Passing false
                        // routes saveConfig on to the home-bind lookup.
                        MMKVManager.sInstance.putAccount(Gson().toJson(data))
                        requestConfig(data.number, false)
                    } else if (hasCreateAccount) {
                        activeAccount()
                    } else {
                        loadingDialogLiveData.postValue(false)
                    }
                } else {
                    ToastUtils.showShort(it.msg)
                    handleGetAccountError()
                }
            },
            {
                it.printStackTrace()
                ToastUtils.showShort("网络异常")
                handleGetAccountError()
            }
        )
    }

    /**
     * 启用账号信息
     */
    private fun activeAccount() {
        requestCall({ model.activeAccount() },
            { it: BResponse<AccountInfo> ->
                if (it.code == 200) {
                    // Passing true to requestConfig makes saveConfig skip the bind lookup and
                    // report usemode directly.
                    MMKVManager.sInstance.putAccount(Gson().toJson(it.data))
                    requestConfig(it.data!!.number, true)
                } else {
                    ToastUtils.showShort(it.msg)
                    handleGetAccountError()
                }
            },
            {
                it.printStackTrace()
                ToastUtils.showShort("网络异常")
                handleGetAccountError()
            }
        )
    }

    /**
     * 获取配置信息
     */
    private fun requestConfig(mzNumber: String, isActiveNumber: Boolean) {
        requestCall({ model.getRequestConfig(mzNumber) },
            { it: BResponse<RequestConfigInfo> ->
                if (it.status && it.data != null) {
                    loadingDialogLiveData.postValue(false)
                    saveConfig(it.data, mzNumber, isActiveNumber)
                } else {
                    ToastUtils.showShort(it.msg)
                    loadingDialogLiveData.postValue(false)
                }
            },
            {
                // On a network failure here, only the dialog is closed; no account error handling
                // runs.
                loadingDialogLiveData.postValue(false)
                ToastUtils.showShort("网络异常")
            }
        )
    }


    /**
     * 保存各种信息到本地
     */
    private fun saveConfig(
        configResponse: RequestConfigInfo,
        myselfNumber: String,
        isActiveNumber: Boolean
    ) {
        // Every declared field of SysConfig whose value is a String is stored under its own field
        // name. Null and non-String values are skipped.
        val fields: Array<Field> = SysConfig::class.java.declaredFields
        val sysConfig = configResponse.sys_config
        for (field in fields) {
            field.isAccessible = true
            val valueObject: Any? = field[sysConfig]
            val fieldName = field.name
            if (valueObject is String) {
                MMKVManager.sInstance.putApiHostValue(fieldName, valueObject)
            }
        }

        // ServerUrl is copied the same way into the server-URL store.
        val urlFields: Array<Field> = ServerUrl::class.java.declaredFields
        val serverUrl = configResponse.server_url
        for (field in urlFields) {
            field.isAccessible = true
            val valueObject: Any? = field[serverUrl]
            val fieldName = field.name
            if (valueObject is String) {
                MMKVManager.sInstance.putServerUrLValue(fieldName, valueObject)
            }
        }

        // 手动补充品牌加入/退出接口地址
        MMKVManager.sInstance.putApiHostValue(
            "api_join_brand",
            MMKVManager.company_url + "api/restapi/book/join_brand"
        )
        MMKVManager.sInstance.putApiHostValue(
            "api_quit_brand",
            MMKVManager.company_url + "api/restapi/book/quit"
        )
        // A looked-up existing account goes on to the bind check, while an activated account
        // finishes here.
        if (!isActiveNumber) {
            getBindHomeInfo(myselfNumber)
        } else {
            loadingDialogLiveData.postValue(false)
            netStateLiveData.postValue(true)
            initAccountLiveData.postValue(usemode)
        }
    }

    /**
     * 获取绑定的房间号信息
     */
    private fun getBindHomeInfo(brandNumber: String) {
        requestCall({ model.getBrandBind(brandNumber) },
            { it: BResponse<BrandHomeInfo> ->
                if (it.code == 200) {
                    val data = it.data!!
                    // A result of 0 means a home is bound. Its number and nick are stored, and the
                    // mode becomes FOLLOW_HOME_SCREEN.
                    if (data.result == 0) {
                        MMKVManager.sInstance.putHomeNumber(data.bindNumber!!)
                        MMKVManager.sInstance.putHomeNick(data.nickName!!)
                        App.app.changeUseMode(App.FOLLOW_HOME_SCREEN)
                        loadingDialogLiveData.postValue(false)
                        toMainLiveData.postValue(null)
                    } else {
                        // If no home is bound, the brand's company is checked to decide whether
                        // the device runs independently.
                        getMzNumberCompany(brandNumber)
                    }
                } else {
                    ToastUtils.showShort(it.msg)
                    handleGetAccountError()
                }
            },
            {
                it.printStackTrace()
                ToastUtils.showShort("网络异常")
                handleGetAccountError()
            }
        )
    }


    /**
     * 通过品牌号查询公司信息
     */
    private fun getMzNumberCompany(brandNumber: String) {
        requestCall({ model.getMzBook(brandNumber) },
            { it: BResponse<MzBookInfo> ->
                loadingDialogLiveData.postValue(false)
                // The dialog is already hidden above. If the company is found, the mode becomes
                // INDEPENDENT_USE; if not, setup only reports usemode when initAccount started it.
                if (it.data != null && it.status) {
                    App.app.changeUseMode(App.INDEPENDENT_USE)
                    loadingDialogLiveData.postValue(false)
                    toMainLiveData.postValue(null)
                } else if (hasCreateAccount) {
                    loadingDialogLiveData.postValue(false)
                    netStateLiveData.postValue(true)
                    initAccountLiveData.postValue(usemode)
                }
            },
            {
                it.printStackTrace()
                ToastUtils.showShort("网络异常")
                handleGetAccountError()
            }
        )
    }

    /**
     * Both branches post false, so the loading dialog ends hidden whichever way the chain was
     * started.
     */
    private fun handleGetAccountError() {
        loadingDialogLiveData.postValue(false)
        if (hasCreateAccount) {
            loadingDialogLiveData.postValue(false)
        }
    }
}
