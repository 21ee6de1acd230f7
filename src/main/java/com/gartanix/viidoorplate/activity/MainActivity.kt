/*
 * Drives the main door-plate screen, which lists today's room bookings, shows the current meeting
 * and keeps the list scrolled to it. initView sets up the RecyclerView, registers the LiveData
 * observers and then calls viewModel.init(). Each booking update refills the adapter and calls
 * updateMeeting, which scrolls to the first booking whose state is not negative. Touching the list
 * starts a 20-second coroutine that scrolls back when it ends, and meeting-state updates skip
 * their own scroll while that job is pending. Other observers drive the network and QR dialogs,
 * and onResume logs in again.
 */
package com.gartanix.viidoorplate.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartanix.appbaselibrary.BR
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.adapter.RoomAdapter
import com.gartanix.viidoorplate.customView.MeetingView
import com.gartanix.viidoorplate.databinding.ActivityMainBinding
import com.gartanix.viidoorplate.dialog.NetDialog
import com.gartanix.viidoorplate.dialog.QrDialog
import com.gartanix.viidoorplate.utils.AppUtils
import com.gartanix.viidoorplate.viewmode.MainViewMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class MainActivity: BaseDialogActivity<MainViewMode, ActivityMainBinding>() {

    companion object {
        /**
         * A static reference to the live instance, set at the end of initView and cleared in
         * onDestroy.
         */
        var mActivity: MainActivity? = null
    }

    /**
     * The pending scroll-back coroutine, or null when no touch is waiting.
     */
    private var job: Job? = null

    private val roomAdapter by lazy { RoomAdapter(resources) }

    private val netDialog: NetDialog by lazy {
        NetDialog(this)
    }

    private val qrDialog: QrDialog by lazy {
        QrDialog(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getVMVariableId(): Int {
        return BR.mainViewMode
    }

    override fun initView(savedInstanceState: Bundle?) {
        initLiveData()

        dataBinding.rlMeeting.layoutManager = LinearLayoutManager(this)
        dataBinding.rlMeeting.adapter = roomAdapter
        viewModel.init()

        // Returning false leaves the touch unconsumed, so the list still scrolls. Every touch
        // event restarts the timer.
        dataBinding.rlMeeting.setOnTouchListener { _, _ ->
            detectToStartMeeting()
            false
        }
        dataBinding.ivToSetting.setOnClickListener {
            toActivity(SettingActivity::class.java)
        }
        dataBinding.ivQrcode.setOnClickListener {
            qrDialog.show()
            viewModel.createMeetingQrCode()
        }

        mActivity = this
        viewModel.resLiveData.value = resources
    }

    private fun initLiveData() {
        viewModel.todayRoomBookLiveData.observe(this) {
            if (it != null) {
                dataBinding.llNoMeeting.visibility = View.INVISIBLE
                dataBinding.rlMeeting.visibility = View.VISIBLE
                roomAdapter.setList(it)
                roomAdapter.notifyDataSetChanged()
                updateMeeting()
            } else {
                dataBinding.llNoMeeting.visibility = View.VISIBLE
                dataBinding.rlMeeting.visibility = View.INVISIBLE
                roomAdapter.setList(ArrayList())
                roomAdapter.notifyDataSetChanged()
            }
        }

        viewModel.startMeetingLiveData.observe(this) {
            if (it != null) {
                val startTime = AppUtils.getRoomTimeStr(it.startT)
                val endTime = AppUtils.getRoomTimeStr(it.endT)
                dataBinding.meetingView.changeMeetingState(it.state, it.roomSubject, "$startTime - $endTime", it.scheduleName)
            } else {
                dataBinding.meetingView.changeMeetingState(MeetingView.FREE, null, null, null)
            }

            // Rows are refreshed and the list scrolls after 1 s only when no touch timer is
            // pending, so a user browsing the list is not moved away.
            if (job == null) {
                roomAdapter.notifyDataSetChanged()
                dataBinding.rlMeeting.postDelayed({
                    updateMeeting()
                }, 1000)
            }
        }
        viewModel.netDialogLiveData.observe(this) {
            // The dialog is shown only once, but the countdown and both callbacks are set again on
            // every true value.
            if (it) {

                if (!netDialog.isShowing) {
                    netDialog.show()
                }
                netDialog.startCountDown()
                netDialog.setRetry {
                    viewModel.onReLogin()
                }
                netDialog.setToNetSet {
                    AppUtils.openSystemNetworkSetting(this)
                    netDialog.dismiss()
                }
            } else {
                netDialog.dismiss()
            }
        }
        viewModel.qrMeetingCode.observe(this) {
            // A code that arrives while the dialog is hidden is dropped.
            if (qrDialog.isShowing) {
                qrDialog.setQrCode(it)
            }
        }
    }

    // After 20 s without touching the list, scroll back to the current meeting
    private fun detectToStartMeeting() {
        job?.cancel()
        // The job runs on the main thread through the view model and resets job to null when it
        // finishes. This lets startMeetingLiveData updates scroll again.
        job = viewModel.launchOnMain {
            delay(1000 * 20)
            updateMeeting()
            job = null
        }
    }

    private fun updateMeeting() {
        val list = roomAdapter.getList()
        if (list.isEmpty()) {
            dataBinding.llNoMeeting.visibility = View.VISIBLE
            dataBinding.rlMeeting.visibility = View.INVISIBLE
        } else {
            dataBinding.llNoMeeting.visibility = View.INVISIBLE
            dataBinding.rlMeeting.visibility = View.VISIBLE

            // The index defaults to 0, so if every state is negative the list goes to the top. For
            // example, states [-1, -1, 0, 1] give index 2.
            var checkIndex = 0
            for (i in list.indices) {
                val rbi = list[i]
                if (rbi.state >= 0) {
                    checkIndex = i
                    break
                }
            }
            dataBinding.rlMeeting.postDelayed({
                dataBinding.rlMeeting.scrollToPosition(checkIndex)
            }, 500)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen logs in again on every resume, and the same call is the network dialog's
        // retry action.
        viewModel.onReLogin()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops a pending updateMeeting from touching this activity's views
        // after it is destroyed.
        job?.cancel()
        mActivity = null
    }
}
