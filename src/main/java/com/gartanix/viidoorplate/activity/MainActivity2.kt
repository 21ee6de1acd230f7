/*
 * Shows a door-plate screen with the account's company, nickname and formatted account number,
 * today's room bookings and the current meeting's state. initView registers every observer before
 * handing the shared account view model to MainViewMode2 and calling its init, and onResume asks
 * for a re-login on every resume. Each touch on the list restarts a 20-second coroutine that
 * scrolls back to the first booking with a non-negative state. The job field is shared with the
 * current-meeting observer, which only auto-scrolls while no such timer is pending. The settings
 * icon can be gated by a stored password.
 */
package com.gartanix.viidoorplate.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartanix.appbaselibrary.BR
import com.gartanix.appbaselibrary.app.BaseApplication
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.adapter.RoomAdapter
import com.gartanix.viidoorplate.customView.MeetingView
import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.viidoorplate.databinding.ActivityMain2Binding
import com.gartanix.viidoorplate.dialog.InputCompanyDialog
import com.gartanix.viidoorplate.dialog.NetDialog
import com.gartanix.viidoorplate.dialog.QrDialog
import com.gartanix.viidoorplate.utils.AppUtils
import com.gartanix.viidoorplate.utils.ToastUtils
import com.gartanix.viidoorplate.viewmode.AccountGlobalViewMode
import com.gartanix.viidoorplate.viewmode.MainViewMode2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class MainActivity2:BaseDialogActivity<MainViewMode2,ActivityMain2Binding>()  {

    companion object {
        /**
         * Set in initView and cleared in onDestroy, so it is null whenever no instance is between
         * those calls.
         */
        var mActivity: MainActivity2? = null
    }

    /**
     * Throws NullPointerException on first access if the application is not a BaseApplication; the
     * view model comes from the application, not from this activity.
     */
    private val accountGlobalViewMode by lazy {
        val baseApplication = application as? BaseApplication
            ?: throw NullPointerException("Your application does not extend BaseApplication,Cannot use getAppViewModel()")
        baseApplication.getAppViewModel(AccountGlobalViewMode::class.java)
    }

    private val roomAdapter by lazy { RoomAdapter(resources) }

    internal val netDialog by lazy { NetDialog(this) }

    private val qrDialog by lazy { QrDialog(this) }

    private val inputDialog by lazy { InputCompanyDialog(this) }
    override fun getVMVariableId() = BR.mainViewMode2

    override fun getLayoutId()= R.layout.activity_main2


    override fun initView(savedInstanceState: Bundle?) {
        initLiveData()
        dataBinding.rlMeeting.layoutManager = LinearLayoutManager(this)
        dataBinding.rlMeeting.adapter = roomAdapter
        viewModel.accountGlobalViewMode = accountGlobalViewMode
        viewModel.init()
        // Any touch restarts the idle timer; returning false leaves the event to the RecyclerView
        // so scrolling still works.
        dataBinding.rlMeeting.setOnTouchListener { _, _ ->
            detectToStartMeeting()
            false
        }
        dataBinding.ivSetting.setOnClickListener {
            // Prompts only when the password switch is on and a non-empty password is stored;
            // otherwise it opens settings directly.
            if (MMKVManager.sInstance.getPwdSwValue() &&
                !TextUtils.isEmpty(MMKVManager.sInstance.getPwdValue())) {
                showPwdDialog()
            } else {
                toActivity(SettingActivity::class.java)
            }

        }
        mActivity = this
        viewModel.resLiveData.value = resources
    }

    /**
     * Shown only if not already visible, but the title and both click handlers are re-bound on
     * every call.
     */
    private fun showPwdDialog() {
        if (!inputDialog.isShowing) {
            inputDialog.show()
        }
        inputDialog.setTitle(getString(R.string.input_pwd))
        inputDialog.setOnEnterClick {
            val inputValue = inputDialog.getInputValue()
            // Compared ignoring case, so a stored "Ab12" also accepts "ab12"; a wrong entry leaves
            // the dialog open and shows a toast.
            if (MMKVManager.sInstance.getPwdValue().equals(inputValue,true)) {
                inputDialog.dismiss()
                toActivity(SettingActivity::class.java)
            } else {
                ToastUtils.showShort(getString(R.string.pwd_error))
            }
        }
        inputDialog.setOnCancelClick {
            inputDialog.dismiss()
        }
    }


    private fun initLiveData() {

        accountGlobalViewMode.companyNameLiveData.observe(this) {
            if (it == null) dataBinding.tvCompanyName.text = "" else
                dataBinding.tvCompanyName.text = it
        }

        accountGlobalViewMode.nickNameLiveData.observe(this){
            if (it != null) {
                dataBinding.tvNickName.text = it
            }
        }


        accountGlobalViewMode.accountLiveData.observe(this){
            if (it != null) {
                // Splits into groups of three, three and the rest, e.g. "123456789" becomes "123
                // 456 789"; values shorter than six characters make substring throw.
                val startStr = it.substring(0,3)
                val midStr = it.substring(3,6)
                val lastStr = it.substring(6)
                val accountStr = "$startStr $midStr $lastStr"
                dataBinding.tvRoomNumber.text = "TalvoTo:  $accountStr"
            }
        }

        viewModel.todayRoomBookLiveData.observe(this) {
            // A null or empty list shows the placeholder and also clears the adapter, so
            // updateMeeting later sees an empty list.
            if (it == null || it.size == 0) {
                dataBinding.llNoMeeting.visibility = View.VISIBLE
                dataBinding.rlMeeting.visibility = View.INVISIBLE
                roomAdapter.setList(arrayListOf())
                roomAdapter.notifyDataSetChanged()
            } else {
                dataBinding.llNoMeeting.visibility = View.INVISIBLE
                dataBinding.rlMeeting.visibility = View.VISIBLE
                roomAdapter.setList(it)
                roomAdapter.notifyDataSetChanged()
            }
        }

        viewModel.startMeetingLiveData.observe(this) {
            // A null value means no current meeting and resets the view to the FREE state.
            if (it != null) {
                val startTime = AppUtils.getRoomTimeStr(it.startT)
                val endTime = AppUtils.getRoomTimeStr(it.endT)
                val meetingTime = "$startTime - $endTime"
                dataBinding.meetingView.changeMeetingState(it.state,it.roomSubject,meetingTime,it.scheduleName)
            } else {
                dataBinding.meetingView.changeMeetingState(MeetingView.FREE,null,null,null)
            }
            // While an idle timer is pending the user's scroll position is kept; otherwise rows
            // are refreshed and updateMeeting scrolls one second later.
            if (job == null) {
                roomAdapter.notifyDataSetChanged()
                dataBinding.rlMeeting.postDelayed({
                    updateMeeting()
                },1000L)
            }
        }

        accountGlobalViewMode.connectLiveData.observe(this) {
            viewModel.onConnectChange(it)
        }

        viewModel.netDialogLiveData.observe(this) {
            // Every true emission restarts the countdown and re-binds the retry and
            // network-settings handlers.
            if (it) {
                if (!netDialog.isShowing) {
                    netDialog.show()
                }
                netDialog.startCountDown()
                netDialog.setRetry {
                    viewModel.onReLogin()
                }

                netDialog.setToNetSet {
                    // 跳转到网络设置页面
                    AppUtils.openSystemNetworkSetting(this)
                    netDialog.dismiss()
                }
            } else {
                netDialog.dismiss()
            }
        }

        viewModel.qrMeetingCode.observe(this) {
            // A new code is applied only while the QR dialog is already on screen; emissions while
            // it is hidden are dropped.
            if (qrDialog.isShowing) {
                qrDialog.setQrCode(it)
            }
        }


    }//end of initLiveData
    private var job: Job? = null


    // After the user stops touching the list for 20 seconds, scroll back to the current meeting
    private fun detectToStartMeeting() {
        // Cancelling the previous timer keeps at most one pending, so the 20 seconds count from
        // the last touch.
        job?.cancel()

        job = viewModel.launchOnMain {
            delay(20*1000L)
            updateMeeting()
            // Clearing the field lets the current-meeting observer auto-scroll again.
            job = null
        }


    }

    private fun updateMeeting() {
        val list = roomAdapter.getList()
        if (list.isEmpty()) {
            dataBinding.llNoMeeting.visibility = View.VISIBLE
            dataBinding.rlMeeting.visibility = View.INVISIBLE
            return
        }  else {
            dataBinding.llNoMeeting.visibility = View.INVISIBLE
            dataBinding.rlMeeting.visibility = View.VISIBLE
        }
        // Picks the first booking whose state is non-negative, e.g. states [-1, -1, 0, 1] give
        // index 2; if none qualifies it stays at 0.
        var checkIndex = 0
        for (i in list.indices) {
            if (list[i].state >= 0) {
                checkIndex = i
                break
            }
        }
        // Delayed so the scroll runs after the adapter refresh has been laid out.
        dataBinding.rlMeeting.postDelayed({
            dataBinding.rlMeeting.scrollToPosition(checkIndex)
        },500L)
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume right after initView.
        viewModel.onReLogin()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending idle timer so it cannot touch views after destruction.
        job?.cancel()
        mActivity = null
    }


}
