/*
 * Acts as the single app-wide access point between callers and data. Its suspend methods forward
 * HTTP calls to a lazily built HttpDataSource and return its BResponse unchanged, while its XMPP
 * methods drive MzXmppDataSource. Login results come back later as LoginStateInfo events on the
 * default EventBus: each one is cached in loginStateInfo and turned into a call of
 * onXmppConnectListener. loginXmpp must run before reConnect, because reConnect reuses the account
 * it stores. Once onRegisterNetChangeListener has run, network changes from App are passed on to
 * the listeners added through addNetChangeListener.
 */
package com.gartanix.viidoorplate.mode

import android.provider.Settings
import com.gartanix.appbaselibrary.viewmodel.model.BaseModel
import com.gartanix.util.DesUtils
import com.gartanix.viidoorplate.app.App
import com.gartanix.viidoorplate.data.AccountInfo
import com.gartanix.viidoorplate.data.BResponse
import com.gartanix.viidoorplate.data.BrandHomeInfo
import com.gartanix.viidoorplate.data.BrandHomeResultInfo
import com.gartanix.viidoorplate.data.CompanyInfo
import com.gartanix.viidoorplate.data.MyUserInfo
import com.gartanix.viidoorplate.data.MzBookInfo
import com.gartanix.viidoorplate.data.RequestConfigInfo
import com.gartanix.viidoorplate.data.RoomBookInfo
import com.gartanix.viidoorplate.data.UnBindHomeInfo
import com.gartanix.viidoorplate.http.ApiService
import com.gartanix.viidoorplate.http.CommonNetworkApi
import com.gartanix.viidoorplate.utils.AppUtils
import com.gartanix.viidoorplate.utils.NetUtils
import com.gartanix.xmpp.entity.eventbus.LoginStateInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.LazyThreadSafetyMode

class Repository private constructor() : BaseModel() {

    companion object {
        /**
         * Created on first access under a lock, so callers that arrive at the same time all share
         * one Repository; the private constructor blocks any other instance.
         */
        val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Repository()
        }
    }

    /**
     * Built on first use from the shared CommonNetworkApi client and its ApiService, so no network
     * objects exist until a request method runs.
     */
    private val mHttpDataSource: HttpDataSource by lazy { HttpDataSourceImpl.getInstance(CommonNetworkApi.sInstance.mOkHttpClient, CommonNetworkApi.sInstance.getApiService(ApiService::class.java)) }
    private val mzXmppDataSource: MzXmppDataSource by lazy { MzXmppDataSource.sInstance }
    /**
     * Holds the last LoginStateInfo received from EventBus and stays null until the first event;
     * reConnect and logOut read its code to decide whether to log out first.
     */
    var loginStateInfo: LoginStateInfo? = null
    private var accountInfo: AccountInfo? = null
    /**
     * Receives the (loginSuccess, onBackKicked) pair derived in onLogInChange; only one listener
     * is kept, so a new assignment replaces the old one.
     */
    var onXmppConnectListener: ((loginSuccess: Boolean, onBackKicked: Boolean) -> Unit)? = null
    /**
     * Registers one system network callback that passes each capability change and each loss to
     * every listener in callBacks at the moment of the event.
     */
    fun onRegisterNetChangeListener() {
        App.app.registerNetworkCallback(object : NetUtils.OnNetworkCallback {
            override fun onCapabilities(hasCapabilities: Boolean) {
               for (callback in callBacks) {
                   callback.onCapabilities(hasCapabilities)
               }
            }

            override fun onLost() {
                for (callback in callBacks) {
                    callback.onLost()
                }
            }
        })
    }

    fun isNetSystemUsable(): Boolean {
        return NetUtils.isNetSystemUsable(App.app)
    }

    suspend fun getRequestConfig(mznumber: String): BResponse<RequestConfigInfo> {
        return mHttpDataSource.getRequestConfig(mznumber)
    }

    suspend fun checkAccount(): BResponse<AccountInfo> {
        // Identifies the device by its ANDROID_ID together with the Ethernet and network port MAC
        // values from AppUtils.
        val androidId = Settings.Secure.getString(
            App.app.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        return mHttpDataSource.checkAccount(AppUtils.getEthMac(), AppUtils.getNetworkPortMac(), androidId)
    }

    suspend fun activeAccount(): BResponse<AccountInfo> {
        val androidId = Settings.Secure.getString(
            App.app.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Sends the same device identifiers as checkAccount to bindNoAccess, together with
        // App.APP_SOURCE.
        return mHttpDataSource.bindNoAccess(AppUtils.getEthMac(), AppUtils.getNetworkPortMac(), androidId, App.APP_SOURCE)
    }

    suspend fun getBrandBind(brandNumber: String): BResponse<BrandHomeInfo> {
        return mHttpDataSource.getBrandBind(brandNumber)
    }
    suspend fun addOrUpdateBrandBind(brandNumber: String,bindNumber: String,lastBindNumber: String): BResponse<BrandHomeResultInfo> {
        return mHttpDataSource.addOrUpdateBrandBind(brandNumber,bindNumber, lastBindNumber)
    }

    suspend fun delBrandBind(brandNumber: String,bindNumber: String): BResponse<UnBindHomeInfo> {
        return mHttpDataSource.delBrandBind(brandNumber, bindNumber)
    }

    suspend fun getMzBook(mznumber: String): BResponse<MzBookInfo> {
        return mHttpDataSource.getMzBook(mznumber)
    }

    suspend fun getRoomBook(mznumber: String): BResponse<List<RoomBookInfo>> {
        return mHttpDataSource.getRoomBook(mznumber)
    }

    suspend fun getAppointDataRoomBook(mznumber: String,data:String): BResponse<List<RoomBookInfo>> {
        return mHttpDataSource.getAppointDataRoomBook(mznumber,data)
    }

    suspend fun updateUserInfo(nick: String): BResponse<Void> {
        return mHttpDataSource.updateUserInfo(nick)
    }

    suspend fun getMyUseInfo(): BResponse<MyUserInfo> {
        return mHttpDataSource.getMyUseInfo()
    }

    suspend fun joinCompany(orgCode: String, auditNumber: String, auditSource: String, nickName: String): BResponse<CompanyInfo> {
        return mHttpDataSource.joinCompany(orgCode, auditNumber)
    }

    suspend fun quitCompany(mznumber: String): BResponse<Void> {
        return mHttpDataSource.quitCompany(mznumber)
    }

    fun loginXmpp(accountInfo: AccountInfo) {
        // Kept so that reConnect can log in again with the same credentials; the stored password
        // stays encrypted and is decrypted only for the login call.
        this.accountInfo = accountInfo
        mzXmppDataSource.login(
            accountInfo.number,
            DesUtils.decrypt(accountInfo.password)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogInChange(event: LoginStateInfo) {
        loginStateInfo = event
        // Example: code 3 with isConnetced true reports (true, false), and code 4 reports (false,
        // false). Any other code with a nonzero reason reports (false, true). Anything else, such
        // as code 3 while not connected with reason 0, notifies nobody.
        if (event.loginStateCode == 3 && event.isConnetced) {
            onXmppConnectListener?.invoke(true, false)
        } else if (event.loginStateCode == 4) {
            onXmppConnectListener?.invoke(false, false)
        } else if (event.reason != 0) {
            onXmppConnectListener?.invoke(false, true)
        }
    }

    fun reConnect() {
        // Logs out first only when the cached state code is 3, then always logs in again;
        // loginXmpp must have set accountInfo beforehand, or the non-null assertion throws.
        if (loginStateInfo?.loginStateCode == 3) {
            mzXmppDataSource.logout()
        }
        mzXmppDataSource.login(accountInfo!!.number, DesUtils.decrypt(accountInfo!!.password))
    }

    fun logOut() {
        if (loginStateInfo?.loginStateCode == 3) {
            mzXmppDataSource.logout()
        }
    }

    fun getTokenAndJid(mzNum: String) {
        mzXmppDataSource.xmppGetOwnInfo(mzNum)
    }

    fun getOwnInfo(mzNum: String) {
        mzXmppDataSource.xmppGetOwnInfo(mzNum)
    }

    fun getOtherInfo(mzNum: String) {
        mzXmppDataSource.xmppGetOtherInfo(mzNum)
    }

    fun getWebToken() {
        mzXmppDataSource.xmppGetToken()
    }

    /**
     * Listeners are notified in the order they were added; a listener added twice is notified
     * twice, and removeNetChangeListener drops only the first copy.
     */
    private val callBacks = ArrayList<NetUtils.OnNetworkCallback>()

    fun addNetChangeListener(callBack: NetUtils.OnNetworkCallback) {
        callBacks.add(callBack);
    }

    fun removeNetChangeListener(callBack: NetUtils.OnNetworkCallback) {
        callBacks.remove(callBack);
    }

    init {
        // Subscribes onLogInChange to the default EventBus when the singleton is created, and its
        // annotation has events delivered on the main thread.
        EventBus.getDefault().register(this)
    }
}
