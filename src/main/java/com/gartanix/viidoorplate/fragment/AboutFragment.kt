/*
 * Shows the about page of the settings screen: version text, room name and number, admin and
 * company, with room renaming only when App.useMode equals App.INDEPENDENT_USE. onCreateView runs
 * initView, initLiveData and initClick, then returns the root of one lazily inflated binding, so
 * every observer writes into the same views. Data comes from an application-scoped
 * AccountGlobalViewMode and from the SettingViewMode passed in. A rename goes from the dialog to
 * settingViewMode.changeNickName, and each changeNickLiveData emission shows a toast and calls
 * accountGlobalViewMode.getUserInfo().
 */
package com.gartanix.viidoorplate.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.gartanix.appbaselibrary.app.BaseApplication
import com.gartanix.viidoorplate.activity.SettingActivity
import com.gartanix.viidoorplate.app.App
import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.viidoorplate.databinding.FragmentAboutBinding
import com.gartanix.viidoorplate.dialog.InputCompanyDialog
import com.gartanix.viidoorplate.viewmode.AccountGlobalViewMode
import com.gartanix.viidoorplate.viewmode.SettingViewMode

class AboutFragment(val settingViewMode: SettingViewMode) : Fragment() {


    /**
     * Resolved on first use from the host activity's application. If that application is not a
     * BaseApplication, the safe cast gives null and a NullPointerException is thrown.
     */
    private val accountGlobalViewMode: AccountGlobalViewMode by lazy {
        (requireActivity().application as? BaseApplication).let {
            if (it == null) {
                throw NullPointerException("Your application does not extend BaseApplication,Cannot use getAppViewModel()")
            } else {
                it.getAppViewModel(AccountGlobalViewMode::class.java)
            }
        }
    }

    /**
     * Inflated without a parent. Repeated onCreateView calls return this same root.
     */
    private val binding: FragmentAboutBinding by lazy {
        FragmentAboutBinding.inflate(layoutInflater)
    }

    /**
     * 输入弹窗
     */
    private val inputCompanyDialog: InputCompanyDialog by lazy {
        InputCompanyDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        initLiveData()
        initClick()
        return binding.root
    }

    private fun initView() {
        // Only use mode 7 allows renaming
        if (App.useMode == App.INDEPENDENT_USE) {
            binding.ivChangeName.visibility = View.VISIBLE
        } else if (App.useMode == App.FOLLOW_HOME_SCREEN) {
            // Every mode other than INDEPENDENT_USE hides the icon with INVISIBLE, which keeps its
            // layout space.
            binding.ivChangeName.visibility = View.INVISIBLE
        } else {
            binding.ivChangeName.visibility = View.INVISIBLE
        }
        val version = AppUtils.getAppVersionName()
        binding.tvVersion.text = "TalvoTo Signage $version"
    }

    private fun initClick() {
        binding.rlChangeNick.setOnClickListener {
            // In other modes the row still takes clicks but does nothing.
            if (App.useMode == App.INDEPENDENT_USE) {
                showInputDialog()
            }
        }
    }


    private fun initLiveData() {
        // Each observer uses the context cast to SettingActivity as its lifecycle owner, so
        // hosting this fragment in any other activity throws ClassCastException.
        accountGlobalViewMode.nickNameLiveData.observe(context as SettingActivity) {
            binding.tvRoomName.text = it
        }
        accountGlobalViewMode.accountLiveData.observe(context as SettingActivity) {
            binding.tvRoomNumber.text = it
        }
        settingViewMode.companyInfoLiveData.observe(context as SettingActivity) {
            // A null company info clears both fields instead of keeping stale text.
            if (it != null) {
                binding.tvAdmin.text = it.nickName
                binding.tvCompanyName.text = it.company

            } else {
                binding.tvAdmin.text = ""
                binding.tvCompanyName.text = ""
            }
        }
        settingViewMode.changeNickLiveData.observe(context as SettingActivity) {
            ToastUtils.showShort("修改成功")
            accountGlobalViewMode.getUserInfo()
        }
        settingViewMode.myUserInfoLiveData.observe(context as SettingActivity) {
            if (App.useMode == App.INDEPENDENT_USE) {
                // TextUtils.isEmpty also covers null, so a missing nickname falls back to the
                // stored one. tvRoomName is also written by nickNameLiveData, so the last emission
                // wins.
                val nickName = if (TextUtils.isEmpty(it.info.nickName)) {
                    MMKVManager.sInstance.getHomeNick()
                } else {
                    it.info.nickName
                }
                binding.tvRoomName.text = nickName
            }
        }
    }

    private fun showInputDialog() {
        // Show is skipped if the dialog is already visible, but both handlers are set again on
        // every call.
        if (!inputCompanyDialog.isShowing) {
            inputCompanyDialog.show()
        }
        inputCompanyDialog.setOnCancelClick {
            inputCompanyDialog.dismiss()
        }
        inputCompanyDialog.setOnEnterClick {
            inputCompanyDialog.dismiss()
            // The input is passed to changeNickName unchanged, with no check here.
            val inputValue = inputCompanyDialog.getInputValue()
            settingViewMode.changeNickName(inputValue)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (inputCompanyDialog.isShowing) {
            inputCompanyDialog.dismiss()
        }
    }
}
