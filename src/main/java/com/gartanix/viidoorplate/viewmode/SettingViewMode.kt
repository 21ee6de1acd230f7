/*
 * Backs a settings screen: it reads the logged-in account from MMKV as JSON, calls Repository
 * through requestCall, and reports each outcome to the UI by posting to LiveData fields. Every
 * request method except getMyUserInfo posts true to loadingDialogLiveData first and false again in
 * both its success and failure callbacks. Failure toasts read their text from resLiveData, so the
 * UI has to set that value before any request can fail. The chosen language is stored in MMKV as a
 * language tag and turned into a display name on languageInfoLiveData.
 */
package com.gartanix.viidoorplate.viewmode

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.gartanix.appbaselibrary.viewmodel.BaseViewModel
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.app.App
import com.gartanix.viidoorplate.data.AccountInfo
import com.gartanix.viidoorplate.data.MyUserInfo
import com.gartanix.viidoorplate.data.MzBookInfo
import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.viidoorplate.mode.Repository
import com.gartanix.viidoorplate.utils.ToastUtils
import java.util.Locale

class SettingViewMode : BaseViewModel<Repository>() {
    /**
     * Parsed once, on first access; account changes stored in MMKV afterwards are not seen by this
     * instance.
     */
    val accountInfo by lazy{ Gson().fromJson(MMKVManager.sInstance.getAccount(), AccountInfo::class.java)}
    val delBindHomeLiveData = MutableLiveData<Boolean>()
    val quitCompanyLiveData = MutableLiveData<Boolean>()
    val loadingDialogLiveData = MutableLiveData<Boolean>()
    val companyInfoLiveData = MutableLiveData<MzBookInfo>()
    val changeNickLiveData = MutableLiveData<Boolean>()
    val myUserInfoLiveData = MutableLiveData<MyUserInfo>()
    val languageInfoLiveData = MutableLiveData<String>()

    /**
     * Supplies localized error strings; each failure callback reads it with !!, so it must hold a
     * value before a request fails.
     */
    val resLiveData = MutableLiveData<Resources>()

    /**
     * A missing or empty stored tag falls back to Locale.CHINA for display only; nothing is
     * written back to storage.
     */
    fun initLanguage() {
        val language = MMKVManager.sInstance.getLanguage()
        if (language.isNullOrEmpty()) {
            changeLanguage(Locale.CHINA)
        } else {
            // A stored "en" yields a Locale equal to Locale.ENGLISH, and "zh-CN" one equal to
            // Locale.CHINA, which is what changeLanguage compares against.
            changeLanguage(Locale.forLanguageTag(language))
        }

    }

    override fun createModel(): Repository {
        return Repository.sInstance
    }

    /**
     * 获取公司信息
     */
    fun getCompanyInfo() {
        loadingDialogLiveData.postValue(true)
        // The first lambda performs the request, the second handles a response carrying status,
        // data and msg, and the third runs on failure.
        requestCall({
            model.getMzBook(accountInfo.number)
        },{
            if (it.status) {
                companyInfoLiveData.postValue(it.data)
            } else {
                ToastUtils.showShort(it.msg)
            }
            loadingDialogLiveData.postValue(false)
        },{
            ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            loadingDialogLiveData.postValue(false)
        })
    }
    /**
     * 获取家庭屏信息
     */
    fun getHomeScreenInfo() {
        loadingDialogLiveData.postValue(true)
        requestCall({
            // Same lookup as getCompanyInfo but keyed by the stored home number, and it posts into
            // the same companyInfoLiveData, so observers cannot tell which lookup produced a
            // value.
            model.getMzBook(MMKVManager.sInstance.getHomeNumber()!!)
        },{
            if (it.status) {
                companyInfoLiveData.postValue(it.data)
            } else {
                ToastUtils.showShort(it.msg)
            }
            loadingDialogLiveData.postValue(false)
        },{
            ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            loadingDialogLiveData.postValue(false)
        })
    }

    /**
     * 删除家庭绑定
     */
    fun delHomeBind() {
        loadingDialogLiveData.postValue(true)
        requestCall({
            val homeNumber = MMKVManager.sInstance.getHomeNumber()
            model.delBrandBind(accountInfo.number, homeNumber!!)
        },{
            if (it.status) {
                // The use mode is switched to NULL_BIND before true is posted, so observers
                // reacting to true already see the new mode.
                App.app.changeUseMode(App.NULL_BIND)
                delBindHomeLiveData.postValue(true)
            } else {
                delBindHomeLiveData.postValue(false)
                ToastUtils.showShort(it.msg)
            }
            loadingDialogLiveData.postValue(false)
        },{
            ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            delBindHomeLiveData.postValue(false)
            loadingDialogLiveData.postValue(false)
        })
    }

    /**
     * 退出公司
     */
    fun delCompany() {
        loadingDialogLiveData.postValue(true)
        requestCall({
            model.quitCompany(accountInfo.number)
        },{
            if (it.status) {
                // Success is signalled by posting null company info; quitCompanyLiveData receives
                // a value only in the failure callback.
                companyInfoLiveData.postValue(null)
            } else {
                ToastUtils.showShort(it.msg)
            }
            loadingDialogLiveData.postValue(false)
        },{
            ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            quitCompanyLiveData.postValue(false)
            loadingDialogLiveData.postValue(false)
        })
    }

    /**
     * 修改姓名
     */
    fun changeNickName(changeName: String) {
        loadingDialogLiveData.postValue(true)
        // Both jid and vwt must be stored; otherwise a toast is shown, the loading dialog is
        // closed and no request is sent.
        if (MMKVManager.jid.isNullOrEmpty() || MMKVManager.vwt.isNullOrEmpty()) {
            ToastUtils.showShort(resLiveData.value!!.getString(R.string.token_error))
            loadingDialogLiveData.postValue(false)
            return
        }
        requestCall({
            model.updateUserInfo(changeName)
        },{
            if (it.status) {
                // Refetches company info so observers of companyInfoLiveData receive data
                // reflecting the new name.
                getCompanyInfo()
                changeNickLiveData.postValue(true)
            } else {
                ToastUtils.showShort(it.msg)
            }
            loadingDialogLiveData.postValue(false)
        },{
            ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            loadingDialogLiveData.postValue(false)
        })
    }

    /**
     * 查询用户详细信息
     */
    fun getMyUserInfo() {
        val jid = MMKVManager.jid
        // Returns silently when tokens are missing: no toast and no loading dialog.
        if (MMKVManager.vwt.isNullOrEmpty() || jid.isEmpty()) {
            return
        }
        requestCall({
            model.getMyUseInfo()
        },{
            // Posts only when status is true and data is non-null; a false status is ignored
            // without a message.
            if (it.status && it.data != null) {
                myUserInfoLiveData.postValue(it.data)
            }
        },{
            ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
        })
    }

    fun setLanguage(locale: Locale?) {
        // A null locale is ignored; otherwise the tag is stored before the display name is
        // updated.
        if (locale != null) {
            MMKVManager.sInstance.putLanguage(locale.toLanguageTag())
            changeLanguage(locale)
        }
    }

    /**
     * Matches by Locale equality, so a locale with another region, such as Locale.US ("en-US"),
     * equals none of these and posts nothing.
     */
    private fun changeLanguage(locale: Locale) {
        if (locale == Locale.CHINA) {
            languageInfoLiveData.postValue("简体中文")
        } else if (locale == Locale.ENGLISH) {
            languageInfoLiveData.postValue("英文")
        } else if (locale == Locale.KOREAN) {
            languageInfoLiveData.postValue("韩文")
        } else if (locale == Locale.GERMAN) {
            languageInfoLiveData.postValue("德文")
        } else if (locale == Locale.FRENCH) {
            languageInfoLiveData.postValue("法文")
        } else if (locale == Locale.JAPANESE) {
            languageInfoLiveData.postValue("日文")
        } else if (locale == Locale.TRADITIONAL_CHINESE) {
            languageInfoLiveData.postValue("繁体中文")
        }
    }
}
