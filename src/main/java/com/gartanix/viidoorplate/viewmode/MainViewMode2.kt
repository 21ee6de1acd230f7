/*
 * Keeps a door-plate screen's state up to date: today's room bookings, the meeting to show as
 * starting, a meeting QR code that refreshes every 10 minutes, and a network-lost dialog flag.
 * Fetching runs getRoomInfo, then getRoomBooksAndInfo, then getTodayRoomBook, whose result starts
 * detectMeeting; that loop re-sorts the bookings by time state every 30 seconds and posts the
 * results. Connection changes, re-login, EventBus notices and a two-minute day-change loop all
 * start new fetches. accountGlobalViewMode must be set before init, and init registers with
 * EventBus, which onCleared undoes.
 */
package com.gartanix.viidoorplate.viewmode

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.gartanix.appbaselibrary.viewmodel.BaseViewModel
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.data.RoomBookInfo
import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.viidoorplate.mode.Repository
import com.gartanix.viidoorplate.utils.AppUtils
import com.gartanix.viidoorplate.utils.QRCodeUtil
import com.gartanix.viidoorplate.utils.ToastUtils
import com.gartanix.xmpp.entity.ServerInfo.response.NoticeRoomBookChg
import com.gartanix.xmpp.entity.ServerInfo.response.addrbook.NoticeAddrbookBook

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainViewMode2 : BaseViewModel<Repository>() {
    val loadingDialogLiveData = MutableLiveData<Boolean>()
    val netDialogLiveData = MutableLiveData<Boolean>()
    val companyNameLiveData = MutableLiveData<String>()
    val mzNumberLiveData = MutableLiveData<String>()
    val resLiveData = MutableLiveData<Resources>()
    val startMeetingLiveData = MutableLiveData<RoomBookInfo?>()
    val todayRoomBookLiveData = MutableLiveData<List<RoomBookInfo>>()
    val qrMeetingCode = MutableLiveData<Bitmap?>()
    /**
     * Last booking list the server returned; detectMeeting reads it each cycle and writes each
     * entry's state field in place.
     */
    var todayRoomBook: List<RoomBookInfo>? = null

    /**
     * cancelDetect stops this job before a new detect loop starts, so there is one loop per fetch.
     */
    private var detectMeetingJob: Job? = null

    /*判断天数变化*/
    private var lastDay: String? = null

    /**
     * While this is null, config loading, re-login, QR creation and fetching are all skipped.
     */
    var accountGlobalViewMode: AccountGlobalViewMode? = null

    override fun createModel(): Repository {
        return Repository.sInstance
    }

    fun init() {
        if (!MMKVManager.sInstance.isInitApiHost()) {
            accountGlobalViewMode?.getConfig()
        }
        detectNextDay()
        EventBus.getDefault().register(this)
    }

    /**
     * 网络改变
     */
    fun onConnectChange(connect: Boolean) {
        var loginStateInfo = model.loginStateInfo
        if (!connect) {
            if (loginStateInfo != null) {
                // Only codes above 3 show the dialog on disconnect, so a session at code 3 does
                // not; with no login state nothing is posted.
                if (loginStateInfo.loginStateCode > 3) netDialogLiveData.postValue(true)
            }
        } else {
            netDialogLiveData.postValue(false)
            getRoomInfo()
            createMeetingQrCode()
        }
    }

    private var qrJob: Job? = null
    fun createMeetingQrCode() {
        // Cancelling first stops a second 10-minute chain when both a reconnect and a re-login
        // call this.
        qrJob?.cancel()
        qrJob = launchOnIO {
            accountGlobalViewMode?.let {
                val time = System.currentTimeMillis()
                val mzNumber = it.accountLiveData.value
                qrMeetingCode.postValue(
                    QRCodeUtil.createQRCodeBitmap(
                        MMKVManager.qrcode_url + "$mzNumber/$time",
                        null
                    )
                )
                //10分钟间隔
                delay(10 * 60 * 1000L)
                // The recursive call cancels this job and starts a new one, which keeps the
                // refresh going until the next call replaces it.
                createMeetingQrCode()
            }
        }
    }

    /**
     * 再次登录
     */
    fun onReLogin() {
        createMeetingQrCode()
        // A null login state means no login has happened yet, so config is loaded if needed and
        // then login is tried.
        var loginStateInfo = model.loginStateInfo
        if (loginStateInfo != null) {
            if (loginStateInfo.loginStateCode == 3 && loginStateInfo.reason == 0) {// 登录成功
                getRoomInfo()
            }
            //断开 未登录 手动退出
            else if (loginStateInfo.loginStateCode == 4 || loginStateInfo.loginStateCode == 0) {
                accountGlobalViewMode?.reLoginXmpp()
            }
        } else {
            if (!MMKVManager.sInstance.isInitApiHost()) {
                accountGlobalViewMode?.getConfig()
            }
            accountGlobalViewMode?.reLoginXmpp()
        }

    }

    /**
     * 获取最新的数据
     */
    private fun getRoomInfo(delayTime: Long = 0) {
        // With no delay it fetches now and again after 5 seconds; getRoomInfo(5000) fetches only
        // once, after 5 seconds.
        if (delayTime == 0L) {
            getRoomBooksAndInfo()
        }
        launchOnIO {
            delay(if (delayTime == 0L) 5 * 1000L else delayTime)
            getRoomBooksAndInfo()
        }
    }

    private fun getRoomBooksAndInfo() {
        // accountLiveData must already hold the number, since its value is read with !!.
        accountGlobalViewMode?.let { getTodayRoomBook(it.accountLiveData.value!!) }
    }

    private fun getTodayRoomBook(mzNumber: String) {
        // Stops the old loop so stale bookings are not reposted while this request is pending.
        cancelDetect()
        // On request failure a net_error toast is shown, so resLiveData must hold Resources by
        // then.
        requestCall({ model.getRoomBook(mzNumber) }, { it ->
            if (it.code == 200) {
                if (it.data != null) {
                    todayRoomBook = it.data!!
                    detectMeeting()
                } else {
                    // No data posts an empty list and no meeting, and the detect loop stays stopped.
                    todayRoomBookLiveData.postValue(arrayListOf())
                    startMeetingLiveData.postValue(null)
                }
            } else {
                // Any other error clears the list but leaves the shown meeting;
                // "notExistsAddrBook" retries every 5 seconds until it stops appearing.
                if (it.msg != "notExistsAddrBook") {
                    todayRoomBookLiveData.postValue(arrayListOf())
                } else {
                    //添加地址本 5秒后重新获取
                    getRoomInfo(5000)
                    ToastUtils.showShort(it.msg)
                }
            }
        }, { err ->
            ToastUtils.showShort(resLiveData.value!!.getString(R.string.net_error))
        })
    }

    /**
     * 检测会议
     */
    private fun detectMeeting() {
        cancelDetect()
        detectMeetingJob = launchOnMain {
            // Null only before the first successful fetch.
            if (todayRoomBook == null) {
                startMeetingLiveData.postValue(null)
                return@launchOnMain
            }
            var nextMeeting: RoomBookInfo? = null
            val newRoomBooks = arrayListOf<RoomBookInfo>()
            todayRoomBook?.let {
                for (info in it) {
                    // 获取时间状态
                    val state = AppUtils.meetingTimeDetection(
                        info.startT,
                        info.endT
                    )
                    info.state = state
                    // 是否是正在开始的会议
                    if ((nextMeeting == null && state > 0) || (nextMeeting != null && nextMeeting!!.state < state)) {
                        nextMeeting = info
                    }
                    // 当前时间包含在数据中
                    if (state != -1) {
                        newRoomBooks.add(info)
                    }
                }
                todayRoomBookLiveData.postValue(newRoomBooks)
                startMeetingLiveData.postValue(nextMeeting)

                // Re-checks every 30 seconds so states follow the clock; the recursive call
                // replaces this job.
                delay((30 * 1000).toLong())
                detectMeeting()
            }
        }
    }

    private fun cancelDetect() {
        detectMeetingJob?.cancel()
    }

    /**
     * 会议变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomChangeInfo(roomChange: NoticeRoomBookChg) {
        Log.e("TAG", "onRoomChangeInfo: ")
        // Unlike getRoomInfo, this fetches once, with no follow-up 5 seconds later.
        accountGlobalViewMode?.let { getTodayRoomBook(it.accountLiveData.value!!) }
    }

    /*
       地址本修改
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddrbookChangeInfo(addrChange: NoticeAddrbookBook) {
        // Fetches now and again after 5 seconds.
        getRoomInfo()
    }

    /**
     * 过天
     */
    private fun detectNextDay() {
        launchOnIO {
            // The first pass after 2 minutes only records today; day changes are checked from the
            // next pass on.
            delay(2 * 60 * 1000L)
            while (true) {
                if (lastDay == null) {
                    lastDay = AppUtils.getToday()
                } else {
                    var loginStateInfo = model.loginStateInfo
                    if (loginStateInfo != null) {
                        // Logged in and past the recorded day, it records the new day and runs
                        // onReLogin on the main thread for a new QR code and fresh bookings.
                        if (loginStateInfo.loginStateCode == 3 && loginStateInfo.reason == 0) {
                            if (AppUtils.isLastDay(lastDay)) {
                                lastDay = AppUtils.getToday()
                                withContext(Dispatchers.Main) {
                                    onReLogin()
                                }
                            }
                        } else {
                            // When not logged in the day still advances, so a later login does not
                            // replay a missed day change.
                            lastDay = AppUtils.getToday()
                        }
                    }
                }
                delay(2 * 60 * 1000L)
            }
        }
    }

    override fun onCleared() {
        // Matches the register call in init.
        EventBus.getDefault().unregister(this)
        detectMeetingJob?.cancel()
        super.onCleared()
    }
}
