/*
 * Drives the main screen: it logs in to an XMPP service, loads the room's details and today's
 * bookings, and publishes them through LiveData for the UI. init must run first. It clears the
 * stored session ids, registers for EventBus notices, installs the connection listener and starts
 * the QR-code and date-change loops. A successful connection triggers getRoomInfo, which fetches
 * the home info and today's bookings; those bookings feed detectMeeting, a 30-second loop that
 * picks the meeting to show. In INDEPENDENT_USE mode a 20-minute loop renews the web token, and
 * the vwt and jid that arrive through EventBus replies gate updateNick.
 */
package com.gartanix.viidoorplate.viewmode

import android.content.res.Resources
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.gartanix.appbaselibrary.viewmodel.BaseViewModel
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.app.App
import com.gartanix.viidoorplate.data.AccountInfo
import com.gartanix.viidoorplate.data.RequestConfigInfo
import com.gartanix.viidoorplate.data.RoomBookInfo
import com.gartanix.viidoorplate.data.ServerUrl
import com.gartanix.viidoorplate.data.SysConfig
import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.viidoorplate.mode.Repository
import com.gartanix.viidoorplate.utils.AppUtils
import com.gartanix.viidoorplate.utils.QRCodeUtil
import com.gartanix.viidoorplate.utils.RandomUtils
import com.gartanix.xmpp.entity.ServerInfo.response.NoticeRoomBookChg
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
import java.lang.reflect.Field

/**
 * View model bound to the shared Repository instance; its loops and its EventBus subscription run
 * from init until onCleared.
 */
class MainViewMode : BaseViewModel<Repository>() {

    /**
     * Last booking list from getTodayRoomBook; detectMeeting reads it and writes each entry's
     * state in place, and null means there are no bookings.
     */
    var todayRoomBook: List<RoomBookInfo>? = null
    private var detectMeetingJob: Job? = null
    private var tokenJob: Job? = null

    val loadingDialogLiveData = MutableLiveData<Boolean>()
    val netDialogLiveData = MutableLiveData<Boolean>()

    // 单独拿出来 官网模式 使用
    val companyNameLiveData = MutableLiveData<String>()
    val mzNumberLiveData = MutableLiveData<String>()
    val roomNameLiveData = MutableLiveData<String>()
    val meetingTitleLiveData = MutableLiveData<String>()
    val resLiveData = MutableLiveData<Resources>()

    val startMeetingLiveData = MutableLiveData<RoomBookInfo?>()
    val todayRoomBookLiveData = MutableLiveData<List<RoomBookInfo>>()
    // 二维码数据
    val qrMeetingCode = MutableLiveData<Bitmap>()

    /**
     * Parsed from the account JSON stored in MMKV on first access, so the account must already be
     * saved before anything reads its number.
     */
    private val accountInfo: AccountInfo by lazy {
        val gson = Gson()
        gson.fromJson(MMKVManager.sInstance.getAccount(), AccountInfo::class.java)
    }

    /**
     * Day recorded by detectNextDay's previous check; null until its first pass.
     */
    private var lastDay: String? = null
    /**
     * In-memory web token and user id; both must be non-empty before updateNick sends anything.
     */
    private var vwt: String? = null
    private var jid: String? = null

    override fun createModel(): Repository {
       return Repository.sInstance
    }

    fun init() {
        // 保证重启应用时  抹除掉老数据
        MMKVManager.sInstance.putJid("")
        MMKVManager.sInstance.putVwt("")
        jid = null
        vwt = null
        detectNextDay()
        EventBus.getDefault().register(this)
        // Runs on every XMPP connect or disconnect. A connect reloads the room data and, in
        // INDEPENDENT_USE, requests the token and jid and restarts the token loop; a disconnect
        // shows the network dialog and stops that loop.
        model.onXmppConnectListener = { isConnect, reconnect ->
            if (!isConnect) { // xmpp 连接失败
                netDialogLiveData.postValue(true)
                // 内呼定时器
                if (App.useMode == App.INDEPENDENT_USE) {
                    tokenJob?.cancel()
                }
            } else {
                netDialogLiveData.postValue(false) // 连接成功
                getRoomInfo()
                // 内呼定时器
                if (App.useMode == App.INDEPENDENT_USE) {
                    model.getTokenAndJid(accountInfo.number)
                    looperGetToken()
                }
            }
        }

        createMeetingQrCode()
    }

    /**
     * 创建会议二维码
     */
    fun createMeetingQrCode() {
        // Builds qrcode_url + number + "/" + current millis, so each code differs. The number is
        // the home number in FOLLOW_HOME_SCREEN and the account number otherwise; for example,
        // number 8001 at time T gives qrcode_url followed by 8001/T.
        launchOnIO {
            val code = if (App.useMode == App.FOLLOW_HOME_SCREEN) {
                val number = MMKVManager.sInstance.getHomeNumber()
                MMKVManager.qrcode_url + "$number/${System.currentTimeMillis()}"
            } else {
                val number = accountInfo.number
                MMKVManager.qrcode_url + "$number/${System.currentTimeMillis()}"
            }
            val qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(code, null)
            qrMeetingCode.postValue(qrCodeBitmap)
            // Waits ten minutes, then calls itself, which launches a fresh coroutine and posts a
            // new code.
            delay(10 * 60 * 1000L)
            createMeetingQrCode()
        }
    }

    private fun initConfig() {
        // Login only follows a successful config save; a false status, null data or a request
        // error leaves the client logged out, with no retry here.
        requestCall({ model.getRequestConfig(accountInfo.number)},
            {
                if (it.status) {
                    it.data?.let { configResponse ->
                        saveConfig(configResponse)
                        model.loginXmpp(accountInfo)
                    }
                }
            },
            { })
    }

    private fun saveConfig(configResponse: RequestConfigInfo) {
        // Uses reflection to copy every String field of sys_config and server_url into MMKV under
        // the field's own name; fields whose value is null or not a String are skipped.
        val declaredFields: Array<Field> = SysConfig::class.java.declaredFields
        val sysConfig = configResponse.sys_config
        declaredFields.forEach {
            it.isAccessible = true  //允许修改反射属性
            val value = it.get(sysConfig)
            val key = it.name
            if (value is String) {
                MMKVManager.sInstance.putApiHostValue(key, value)
            }
        }
        val urlFields = ServerUrl::class.java.declaredFields
        urlFields.forEach {
            it.isAccessible = true  //允许修改反射属性
            val value = it.get(configResponse.server_url)
            val key = it.name
            if (value is String) {
                MMKVManager.sInstance.putServerUrLValue(key, value)
            }
        }
        // 添加附加地址
        MMKVManager.sInstance.putApiHostValue("api_join_brand", "${MMKVManager.company_url}api/restapi/book/join_brand")
        MMKVManager.sInstance.putApiHostValue("api_quit_brand", "${MMKVManager.company_url}api/restapi/book/quit")
    }

    /**
     * 重连
     */
    fun onReLogin() {
        // loginStateCode 3 with reason 0 is the logged-in check used throughout this class. In
        // that state only the data is reloaded, and any other known state forces reConnect.
        val loginStateInfo = model.loginStateInfo
        loginStateInfo?.let { info->
            if (info.loginStateCode == 3 && info.reason == 0) {
                getRoomInfo()
            } else {
                model.reConnect()
            }
        } ?: let {
            // No login state yet: if the API hosts are not stored, fetch the config first, since
            // initConfig logs in after saving it; otherwise log in directly.
            if (!MMKVManager.sInstance.isInitApiHost()) {
                initConfig()
            } else {
                model.loginXmpp(accountInfo)
            }
        }

    }

    private fun getRoomInfo(delayTime: Long = 0L) {
        if (delayTime == 0L) {
            getRoomBooksAndInfo()
        }
        // A delay schedules the fetch on an IO coroutine; the 5000 ms retries in getHomeInfo and
        // getTodayRoomBook go this way.
        launchOnIO {
            delay(delayTime)
            getRoomBooksAndInfo()
        }
    }

    private fun getRoomBooksAndInfo() {
        // !! throws if FOLLOW_HOME_SCREEN is active but no home number has been stored.
        val mzNumber = if (App.useMode == App.FOLLOW_HOME_SCREEN) {
            MMKVManager.sInstance.getHomeNumber()!!
        } else {
            accountInfo.number
        }
        getHomeInfo(mzNumber)
        getTodayRoomBook(mzNumber)
    }

    private fun getHomeInfo(mzNumber: String) {
        // 获取会议室信息
        requestCall({ model.getMzBook(mzNumber) },
            {
                // Null data counts as a temporary failure: the fetch is retried after five seconds
                // and the server message is shown.
                if (it.data != null) {
                    mzNumberLiveData.postValue(mzNumber)
                    if (App.useMode == App.FOLLOW_HOME_SCREEN) { // 公司名称 只有使用官网模式 才显示
                        companyNameLiveData.postValue(it.data?.company)
                        // 会议室名称
                        val homeNick = MMKVManager.sInstance.getHomeNick()
                        roomNameLiveData.postValue(homeNick)
                    }

                } else { // 重新请求后台获取信息
                    getRoomInfo(5000L)
                    ToastUtils.showShort(it.msg)
                }
            },
            {
                // Reads resLiveData with !!, so the view must have set Resources before this
                // callback runs.
                ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            })
    }

    private fun getTodayRoomBook(mzNumber: String) {
        // 获取 今天会议预约
        cancelDetect()
        // The detection loop was stopped just above and restarts only on a 200 reply, so a failed
        // request leaves no meeting selection running.
        requestCall({ model.getRoomBook(mzNumber)},
            {
                // Only code 200 updates the data. A reply with msg notExistsAddrBook gets neither
                // a retry nor a toast, and any other failure retries after five seconds.
                if (it.code == 200) {
                    // 会议数量
                    val string = resLiveData.value!!.getString(R.string.today_meeting)
                    if (it.data != null) {
                        todayRoomBook = it.data
                        meetingTitleLiveData.postValue(
                            String.format(string, todayRoomBook!!.size)
                        )
                    } else { // 当前数据为空  清空数量显示
                        todayRoomBook = null
                        meetingTitleLiveData.postValue(
                            String.format(string, 0)
                        )
                    }

                    todayRoomBookLiveData.postValue(it.data)
                    detectMeeting()
                } else if (it.msg != "notExistsAddrBook") {
                    // 重新请求后台获取信息
                    getRoomInfo(5000L)
                    ToastUtils.showShort(it.msg)
                }
            },
            {
                ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
            })
    }

    private fun detectMeeting() {
        cancelDetect()
        // Each pass replaces detectMeetingJob, so cancelDetect stops the newest pass.
        detectMeetingJob = launchOnMain {
            // A null list posts null and ends the loop until the next booking fetch.
            if (todayRoomBook == null) {
                startMeetingLiveData.postValue(null)
                return@launchOnMain
            }
            var startRoom: RoomBookInfo? = null
            // 更新每个会议的状态，选出待展示的会议
            todayRoomBook!!.forEach { room ->
                val checkResult = AppUtils.meetingTimeDetection(room.startT, room.endT)
                room.state = checkResult
                if (startRoom == null && checkResult > 0) {
                    startRoom = room
                } else if (startRoom != null && startRoom!!.state < room.state) {
                    startRoom = room
                }
            }
            startMeetingLiveData.postValue(startRoom)
            // Re-evaluates every 30 seconds so the states follow the clock without a new fetch.
            delay(1000 * 30L)
            detectMeeting()
        }
    }

    private fun cancelDetect() {
        detectMeetingJob?.cancel()
    }

    private fun updateNick(nickName: String) {
        // Skipped until both onGetWebToken and onUserInfo have run since init cleared these
        // values.
        if (!TextUtils.isEmpty(jid) && !TextUtils.isEmpty(vwt)) {
            requestCall({ model.updateUserInfo(nickName) },
                {
                    if (!it.status) {
                        ToastUtils.showShort(it.msg)
                    }
                },
                { ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error)) }
            )
        }
    }

    private fun looperGetToken() {
        tokenJob?.cancel()
        // Every 20 minutes, while logged in, asks for a new web token and reschedules itself. If
        // the client is not logged in, the loop ends until the connect listener starts it again.
        tokenJob = launchOnIO {
            delay(1000 * 60 * 20L)
            // 已登录
            val loginStateInfo = model.loginStateInfo
            loginStateInfo?.let { info ->
                if (info.loginStateCode == 3 && info.reason == 0) {
                    model.getWebToken()
                    looperGetToken()
                }
            }
        }
    }

    /**
     * 获取 TokenInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetWebToken(webToken: ResponseGetWebtokenInfo) {
        // 本地保存 vwt
        MMKVManager.sInstance.putVwt(webToken.vwt)
        // The token is stored both in MMKV and in memory; updateNick checks the in-memory field.
        this.vwt = webToken.vwt
    }
    /**
     * Persists the jid and settles the displayed room name from the server nickname.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    // 内呼模式
    fun onUserInfo(userInfo: ResponseQueryUserInfo) {
        MMKVManager.sInstance.putJid(userInfo.jid)
        this.jid = userInfo.jid
        val nickName = userInfo.nickName //获取昵称
        if (TextUtils.isEmpty(nickName)) {
            // 使用默认名称
            var homeNick = MMKVManager.sInstance.getHomeNick()
            // Falls back to the stored home nick, then to a random one, and pushes the result to
            // the server; that update is skipped if no vwt has arrived yet.
            if (TextUtils.isEmpty(homeNick)) {
                homeNick = RandomUtils.getRandomNick()
            }
            roomNameLiveData.postValue(homeNick)
            // 服务器存储默认昵称
            updateNick(homeNick!!)
        } else {
            // A server nickname takes priority and is saved as the home nick.
            MMKVManager.sInstance.putHomeNick(nickName!!)
            // 会议室名称
            roomNameLiveData.postValue(nickName)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    // 后台会议室变更
    fun onRoomChangeInfo(roomChange: NoticeRoomBookChg) {
        // Only today's bookings are reloaded; the home info is left as it is.
        val mzNumber = if (App.useMode == App.FOLLOW_HOME_SCREEN) {
            MMKVManager.sInstance.getHomeNumber()!!
        } else {
            accountInfo.number
        }
        getTodayRoomBook(mzNumber)
    }

    // 内呼模式
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddrbookChangeInfo(addrChange: NoticeAddrbookBook) {
        // Reloads everything only when the deleted entry matches the stored home number.
        if (addrChange.act == "del" && addrChange.mzNumber == MMKVManager.sInstance.getHomeNumber()) {
            getRoomInfo()
        }
    }

    /**
     * 检测日期变更
     */
    private fun detectNextDay() {
        launchOnIO {
            // The first check comes after two minutes, and that first pass only records today.
            delay(1000*60*2L)
            while (true) {
                if (lastDay == null) {
                    lastDay = AppUtils.getToday()
                } else { // 已登录
                    // When logged in and the day has changed, lastDay moves forward and onReLogin
                    // runs on the main thread, which refreshes the room data. When not logged in,
                    // lastDay is just reset to today, and a null login state leaves it unchanged.
                    val loginStateInfo = model.loginStateInfo
                    loginStateInfo?.let { info ->
                        if (info.loginStateCode == 3 && info.reason == 0) {
                            // 检测是否日期变更
                            if (AppUtils.isLastDay(lastDay)) { // 日期变更，重连服务器
                                lastDay = AppUtils.getToday()
                                withContext(Dispatchers.Main) {
                                    onReLogin()
                                }
                            }
                        } else {
                            lastDay = AppUtils.getToday()
                        }
                    }
                }
                // The loop has no exit and ends only when its coroutine's scope is cancelled.
                delay(1000*60*2L)
            }
        }

    }


    override fun onCleared() {
        // Pairs with the register in init, so EventBus stops delivering events to this cleared
        // instance.
        EventBus.getDefault().unregister(this)
         detectMeetingJob?.cancel()
        super.onCleared()
    }

}
