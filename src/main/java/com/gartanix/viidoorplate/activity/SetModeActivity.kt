/*
 * Lets the user pick between the follow-home-screen and independent-use modes, then moves on to
 * BindActivity or MainActivity2. The choice is handled in one of two ways, depending on
 * App.useMode. If a mode is already set, the click opens BindActivity directly. Otherwise the
 * choice goes to viewModel.initAccount, and observers of the view model's LiveData open the next
 * screen. The same observers show and hide a network dialog and a loading dialog. onResume starts
 * the old-account check while the view model reports no user mode.
 */
package com.gartanix.viidoorplate.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.gartanix.appbaselibrary.BR
import com.gartanix.appbaselibrary.app.BaseApplication
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.app.App
import com.gartanix.viidoorplate.databinding.ActivitySetModeBinding
import com.gartanix.viidoorplate.dialog.NetDialog
import com.gartanix.viidoorplate.utils.AppUtils
import com.gartanix.viidoorplate.utils.ToastUtils
import com.gartanix.viidoorplate.viewmode.AccountGlobalViewMode
import com.gartanix.viidoorplate.viewmode.SetModeViewMode

class SetModeActivity : BaseDialogActivity<SetModeViewMode, ActivitySetModeBinding>() {

    /**
     * Resolved on first use, so the exception only fires when a click or observer first touches it
     * and the application is not a BaseApplication.
     */
    private val accountGlobalViewMode: AccountGlobalViewMode by lazy {
        if (application is BaseApplication) {
            return@lazy (application as BaseApplication).getAppViewModel(AccountGlobalViewMode::class.java)
        } else {
            throw NullPointerException("Your application does not extend BaseApplication,Cannot use getAppViewModel()")
        }
    }

    private val netDialog: NetDialog by lazy {
        NetDialog(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_mode
    }

    override fun initView(savedInstanceState: Bundle?) {
        // INVISIBLE rather than GONE keeps the back button's space in the layout when no mode is
        // set yet.
        dataBinding.llBack.visibility = if (App.useMode > 0) View.VISIBLE else View.INVISIBLE
        initClick()
        initLiveData()
    }

    private fun initClick() {
        dataBinding.llBack.setOnClickListener {
            finish()
        }
        dataBinding.rlFollowHomeScreen.setOnClickListener {
            // Unlike the independent-use branch, this one refreshes the cached account before
            // leaving.
            if (App.useMode > 0) {
                accountGlobalViewMode.initCacheAccount()
                toBindActivity(App.FOLLOW_HOME_SCREEN)
            } else {
                // No screen change happens here; the initAccountLiveData observer below opens
                // BindActivity.
                viewModel.initAccount(App.FOLLOW_HOME_SCREEN)
            }
        }
        dataBinding.rlIndependentUse.setOnClickListener {
            if (App.useMode > 0) {
                toBindActivity(App.INDEPENDENT_USE)
            } else {
                viewModel.initAccount(App.INDEPENDENT_USE)
            }
        }
        dataBinding.tvNetSet.setOnClickListener {
            AppUtils.openSystemNetworkSetting(this)
        }
    }

    private fun initLiveData() {
        viewModel.netStateLiveData.observe(this) {
            if (!it) {
                showNetDialog()
            } else {
                closeNetDialog()
            }
        }

        viewModel.loadingDialogLiveData.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                closeLoadingDialog()
            }
        }

        viewModel.toMainLiveData.observe(this) {
            accountGlobalViewMode.initCacheAccount()
            toActivity(MainActivity2::class.java)
            finish()
        }

        viewModel.initAccountLiveData.observe(this) {
            accountGlobalViewMode.initCacheAccount()
            toBindActivity(it)
        }
        viewModel.initAccountLiveData
    }

    private fun showNetDialog() {
        // Listeners are attached only when the dialog is newly shown.
        if (!netDialog.isShowing) {
            netDialog.show()
            netDialog.setToNetSet {
                AppUtils.openSystemNetworkSetting(this)
                netDialog.dismiss()
            }
            netDialog.setToServerSetClick {
                ToastUtils.showShort("暂不支持")
            }
            netDialog.setRetry {
                viewModel.initAccount()
            }
        }
        // Runs on every offline report, even when the dialog was already up.
        netDialog.startCountDown()
    }

    private fun closeNetDialog() {
        if (netDialog.isShowing) {
            netDialog.dismiss()
        }
    }

    /**
     * Finishing after the start keeps this screen off the back stack; the mode travels as the
     * "check_mode" extra.
     */
    private fun toBindActivity(checkMode: Int) {
        val intent = Intent(this, BindActivity::class.java)
        intent.putExtra("check_mode", checkMode)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, for example after returning from the system network settings.
        if (!viewModel.hasUserMode()) {
            viewModel.checkDevOldAccount()
        }
    }

    override fun getVMVariableId(): Int {
        return BR.setModeViewMode
    }
}
