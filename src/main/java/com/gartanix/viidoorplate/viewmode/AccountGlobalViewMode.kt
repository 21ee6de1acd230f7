/*
 * Keeps the account-wide state as read-only LiveData backed by private mutable fields: account
 * number, jid, web token, nickname, company record and name, and the connection flag.
 * initCacheAccount reads the cached account, installs the XMPP connect listener, fetches server
 * config and logs in through the Repository. A successful connect requests a web token, starts a
 * token refresh loop and loads company info. Token and user-info replies come back as EventBus
 * events, which the subscriber methods store. Registration happens in init and ends in onCleared.
 * getUserInfo and getCompanyInfo read the account with !!, so it must be set before either one
 * runs.
 */
package com.gartanix.viidoorplate.viewmode

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.gartanix.appbaselibrary.viewmodel.BaseViewModel
import com.gartanix.viidoorplate.app.App
import com.gartanix.viidoorplate.data.AccountInfo
import com.gartanix.viidoorplate.data.MzBookInfo
import com.gartanix.viidoorplate.data.SysConfig
import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.viidoorplate.mode.Repository
import com.gartanix.viidoorplate.utils.RandomUtils
import com.gartanix.viidoorplate.utils.ToastUtils
import com.gartanix.xmpp.entity.ServerInfo.response.addrbook.NoticeAddrbookBook
import com.gartanix.xmpp.entity.UserInfo.response.ResponseGetWebtokenInfo
import com.gartanix.xmpp.entity.UserInfo.response.ResponseQueryUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class AccountGlobalViewMode : BaseViewModel<Repository>() {
    /**
     * Starts without a value, so every rAccountLiveData.value!! read throws until an account
     * number has been assigned.
     */
    private val rAccountLiveData = MutableLiveData<String>()
    val accountLiveData: LiveData<String> = rAccountLiveData

    /**
     * jid and vwt start empty, and updateNick does nothing while either one is still empty.
     */
    private val rJidLiveData = MutableLiveData("")
    val jidLiveData: LiveData<String> = rJidLiveData

    private val rVwtLiveData = MutableLiveData("")
    val vwtLiveData: LiveData<String> = rVwtLiveData

    private val rNickNameLiveData = MutableLiveData<String>()
    val nickNameLiveData: LiveData<String> = rNickNameLiveData

    private val rCompanyLiveData = MutableLiveData<MzBookInfo>()
    val companyLiveData: LiveData<MzBookInfo> = rCompanyLiveData

    private val rCompanyNameLiveData = MutableLiveData<String>()
    val companyNameLiveData: LiveData<String> = rCompanyNameLiveData

    private val rConnectLiveData = MutableLiveData(false)
    val connectLiveData: LiveData<Boolean> = rConnectLiveData

    override fun createModel(): Repository {
        return Repository.sInstance
    }

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Holds the single pending token-refresh coroutine, so that cancelling it stops the loop.
     */
    private var tokenJob: Job? = null

    private fun initObserver() {
        // Must be installed before loginXmpp, which is why initCacheAccount calls this first.
        model.onXmppConnectListener = onXmppConnectListener
    }

    /**
     * Runs on each connection change: a connect starts token fetching and the refresh loop, a
     * disconnect stops the loop. Both cases reload company info and post the flag.
     */
    var onXmppConnectListener: ((connect: Boolean, onBackKicked: Boolean) -> Unit) =
        { connect, onBackKicked ->
            if(connect) {
                model.getWebToken()
                looperGetToken()

                if (App.useMode == App.FOLLOW_HOME_SCREEN) {
                    // In FOLLOW_HOME_SCREEN mode this queries the bound home number, not the
                    // cached login account.
                    model.getOtherInfo(rAccountLiveData.value!!)
                } else if (App.useMode == App.INDEPENDENT_USE) {

                }
            }else{
                tokenJob?.cancel()
            }


            getCompanyInfo()

            rConnectLiveData.postValue(connect)
        }

    /**
     * 初始化账号信息
     */
    fun initCacheAccount(): Boolean {
        // Returns false when nothing is cached, or in FOLLOW_HOME_SCREEN mode when no home number
        // is stored; otherwise it re-logs in and returns true.
        initObserver()
        val cacheAccountString = MMKVManager.sInstance.getAccount()
        val cacheAccountBean = GsonUtils.fromJson(
            cacheAccountString,
            AccountInfo::class.java
        )
        cacheAccountString?.let {
            if (App.useMode == App.INDEPENDENT_USE) {
                launchOnMain {
                    rAccountLiveData.value=cacheAccountBean!!.number
                }
            }
            // Takes the number as an argument because rAccountLiveData is only assigned inside a
            // launched coroutine and may still be unset here.
            getConfig(cacheAccountBean!!.number)
        }
        cacheAccountString ?: return false
        // In this mode the displayed account becomes the home number, while config was fetched and
        // login still happens with the cached account.
        if (App.useMode == App.FOLLOW_HOME_SCREEN) {
            val homeNumber=MMKVManager.sInstance.getHomeNumber()
            if (homeNumber.isNullOrEmpty())return false
            launchOnMain {
                rAccountLiveData.value=homeNumber
            }
        }
        // Ends any previous session before logging in with the cached account.
        model.logOut()
        model.loginXmpp(cacheAccountBean!!)
        return true
    }

    /**
     * 获取服务器配置
     */
    fun getConfig(mzNumber: String = "") {
        // An empty argument falls back to the current account.
        val account = if (mzNumber.isEmpty()) rAccountLiveData.value!! else mzNumber
        requestCall({
            return@requestCall model.getRequestConfig(account)
        }, {
            if (it.status && it.data != null) {
                // Reflection copies each String-valued field of sys_config into storage under the
                // field's own name; fields of other types are skipped.
                for (hostField in SysConfig::class.java.declaredFields) {
                    hostField.isAccessible = true
                    val hostAddr = hostField.get(it.data!!.sys_config)
                    val hostName = hostField.name
                    if (hostAddr is String) {
                        MMKVManager.sInstance.putApiHostValue(hostName, hostAddr)
                    }
                }
                // These two endpoints are built from company_url rather than taken from the server
                // response.
                MMKVManager.sInstance.putApiHostValue(
                    "api_join_brand",
                    MMKVManager.company_url + "api/restapi/book/join_brand"
                )
                MMKVManager.sInstance.putApiHostValue(
                    "api_quit_brand",
                    MMKVManager.company_url + "api/restapi/book/quit"
                )
                // Company info is reloaded only after the new hosts are stored.
                getCompanyInfo()
            }
        }, {

        })
    }

    /**
     * 触发xmpp重连
     */
    fun reLoginXmpp() {
        val loginStateInfo = model.loginStateInfo
        // Logs in again only with no state or with code 0 or 4; any other code leaves the session
        // untouched.
        if (loginStateInfo == null || loginStateInfo.getLoginStateCode() == 0 || loginStateInfo.getLoginStateCode() == 4) {
            val accountInfoString = MMKVManager.sInstance.getAccount()?: return
            val accountInfo = GsonUtils.fromJson(
                accountInfoString,
                AccountInfo::class.java
            ) as AccountInfo
            model.loginXmpp(accountInfo)
        }
    }

    fun changeBindMode(){
        // Works only while connected. It re-points the account to the home number or the cached
        // login number, queries user info off the main thread, then reloads company info for that
        // account.
        if (model.loginStateInfo==null||!model.loginStateInfo!!.isConnetced)return
        if(App.useMode == App.FOLLOW_HOME_SCREEN){
            launchOnMain {
                val homeNumber=MMKVManager.sInstance.getHomeNumber()
                rAccountLiveData.value=homeNumber
                withContext(Dispatchers.IO){
                    model.getOtherInfo(rAccountLiveData.value!!)
                }
                getCompanyInfo()
            }
        }else if(App.useMode == App.INDEPENDENT_USE){
            launchOnMain {
                val cacheAccountBean = GsonUtils.fromJson(
                    MMKVManager.sInstance.getAccount(),
                    AccountInfo::class.java
                )as AccountInfo
                rAccountLiveData.value=cacheAccountBean.number
                withContext(Dispatchers.IO){
                    model.getOwnInfo(rAccountLiveData.value!!).run {   }
                }
                getCompanyInfo()
            }
        }
    }

    /**
     * 定时获取token
     */
    private fun looperGetToken() {
        // Cancels the previous loop so that only one refresh chain exists.
        tokenJob?.cancel()
        tokenJob = launchOnIO {
            // Waits 1,200,000 ms, which is 20 minutes, between refreshes.
            delay(1200000L)
            val loginStateInfo = model.loginStateInfo
            loginStateInfo?.let {
                // The chain reschedules itself only while the state is code 3 with reason 0;
                // otherwise it stops until the next connect.
                if (it.loginStateCode == 3 && it.reason == 0) {
                    model.getWebToken()
                    val jid = jidLiveData.value
                    // A missing jid means the earlier user-info reply never arrived, so it is
                    // requested again.
                    if (TextUtils.isEmpty(jid)) {
                        getUserInfo()
                    }
                    looperGetToken()
                }
            }
        }
    }


    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // Any other useMode requests nothing.
        if (App.useMode == App.FOLLOW_HOME_SCREEN) {
            model.getOtherInfo(rAccountLiveData.value!!)
        } else if (App.useMode == App.INDEPENDENT_USE) {
            model.getOwnInfo(rAccountLiveData.value!!)
        }
    }

    /**
     * Runs on the main thread, so the value can be set directly; the token is also copied into
     * MMKVManager.vwt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetWebToken(webToken: ResponseGetWebtokenInfo) {
        rVwtLiveData.value = webToken.vwt
        MMKVManager.vwt = webToken.vwt
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfo(userInfo: ResponseQueryUserInfo) {
        rJidLiveData.value = userInfo.jid
        MMKVManager.jid = userInfo.jid
        // For the user's own record outside FOLLOW_HOME_SCREEN, an empty nickname is replaced by
        // the home nick or else a random one, and sent to the server; jid is already set above.
        if (userInfo.myself.equals("1") && App.useMode!=App.FOLLOW_HOME_SCREEN) {
            var nickName = userInfo.nickName
            if (nickName.isNullOrEmpty()) {
                nickName = MMKVManager.sInstance.getHomeNick()
                if (nickName.isNullOrEmpty())nickName = RandomUtils.getRandomNick()
                updateNick(nickName!!)
            }
            rNickNameLiveData.postValue(nickName)
        } else {
            rNickNameLiveData.postValue(userInfo.nickName)
        }
    }

    /**
     * Skipped until both jid and the web token are known; a failed update only shows its message.
     */
    private fun updateNick(nickName: String) {
        if (TextUtils.isEmpty(jidLiveData.value) || TextUtils.isEmpty(vwtLiveData.value)) return
        requestCall({
            return@requestCall model.updateUserInfo(nickName)
        }, {
            if (!it.status) {
                ToastUtils.showShort(it.msg)
            }
        }, {

        })
    }

    /**
     * Delivered on a background thread, so this path only posts values. User info is refreshed
     * only in state code 3.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCompanyChange(addrbookChg: NoticeAddrbookBook) {
        if (model.loginStateInfo?.loginStateCode == 3) {
            getUserInfo()
        }
        getCompanyInfo()
    }

    private fun getCompanyInfo() {
        requestCall({
            return@requestCall model.getMzBook(rAccountLiveData.value!!)
        }, {
            // A failed lookup clears the company record and posts an empty name.
            if (!it.status) {
                rCompanyLiveData.postValue(null)
                rCompanyNameLiveData.postValue("")
            } else if (it.status) {
                rCompanyLiveData.postValue(it.data)
                val currentLanguage = MMKVManager.sInstance.getLanguage()
                // An empty language setting counts as Locale.CHINA. Only a tag that parses to
                // exactly zh-CN matches; "zh" alone gets the English abbreviation.
                val locale: Locale =
                    if (currentLanguage.isNullOrEmpty()) Locale.CHINA else Locale.forLanguageTag(
                        currentLanguage
                    )
                if (locale == Locale.CHINA) {
                    rCompanyNameLiveData.postValue(it.data!!.companyAbbreviation)
                } else {
                    //其他版本用国际化名称
                    rCompanyNameLiveData.postValue(it.data!!.companyAbbreviationEn)
                }

            }
        }, {

        })
    }

    /**
     * Unregistering stops EventBus from delivering events to, and holding on to, a cleared view
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

}
