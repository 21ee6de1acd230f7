/*
 * Shows and edits device settings for whichever usage mode App.useMode holds: independent use,
 * following the home screen, or unbound. onCreateView fills the views from MMKVManager storage and
 * SettingViewMode, attaches click handlers, then subscribes to LiveData from SettingViewMode and
 * the application-wide AccountGlobalViewMode, which can overwrite the same text views later.
 * Company info from that LiveData is kept in mzBookInfo and decides what the enterprise row does.
 * Dialogs are built lazily on first use and dismissed in onDestroyView. Every observer and
 * navigation call casts the host context to SettingActivity, so the fragment must sit inside one.
 */
package com.gartanix.viidoorplate.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.gartanix.appbaselibrary.app.BaseApplication
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.activity.BindActivity
import com.gartanix.viidoorplate.activity.MainActivity2
import com.gartanix.viidoorplate.activity.SetModeActivity
import com.gartanix.viidoorplate.activity.SettingActivity
import com.gartanix.viidoorplate.activity.SplashActivity
import com.gartanix.viidoorplate.app.App
import com.gartanix.viidoorplate.data.AccountInfo
import com.gartanix.viidoorplate.data.MzBookInfo
import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.viidoorplate.databinding.FragmentDoorPlatBinding
import com.gartanix.viidoorplate.dialog.DelCompanyDialog
import com.gartanix.viidoorplate.dialog.InputCompanyDialog
import com.gartanix.viidoorplate.dialog.LanguageDialog
import com.gartanix.viidoorplate.dialog.TipDialog
import com.gartanix.viidoorplate.viewmode.AccountGlobalViewMode
import com.gartanix.viidoorplate.viewmode.SettingViewMode

class DoorPlatFragment(val settingViewMode: SettingViewMode) : Fragment() {
    /**
     * Resolved from the application on first access, which is in initLiveData; throws
     * NullPointerException when the application is not a BaseApplication.
     */
    private val accountGlobalViewMode: AccountGlobalViewMode by lazy {
        val application = requireActivity().application as? BaseApplication
            ?: throw NullPointerException("Your application does not extend BaseApplication,Cannot use getAppViewModel()")
        application.getAppViewModel(AccountGlobalViewMode::class.java)
    }

    /**
     * Last value from companyInfoLiveData, null included; null makes the enterprise row open
     * BindActivity, otherwise it opens the leave-company dialog.
     */
    private var mzBookInfo: MzBookInfo? = null

    /**
     * Inflated from the fragment's own layoutInflater on first access, so the inflater parameter
     * of onCreateView is not used.
     */
    private val binding: FragmentDoorPlatBinding by lazy {
        FragmentDoorPlatBinding.inflate(layoutInflater)
    }

    private val tipDialog: TipDialog by lazy {
        TipDialog(requireContext())
    }

    private val languageDialog: LanguageDialog by lazy {
        LanguageDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: initView sets sbPwd before initClick attaches its listener, so the stored
        // switch value is restored without being written back or opening the password dialog.
        initView()
        initClick()
        initLiveData()
        return binding.root
    }

    /**
     * 初始化本地数据
     */
    private fun initView() {
        //独立使用模式
        if (App.useMode == App.INDEPENDENT_USE) {
            binding.rlUnbind.visibility = View.GONE
            binding.tvMode.text =
                requireActivity().resources.getString(R.string.independent_use)
            binding.ivJoinedEnterprise.visibility = View.VISIBLE
            // Both results arrive asynchronously through companyInfoLiveData and
            // myUserInfoLiveData; only tvNumber is filled synchronously from accountInfo.
            settingViewMode.getCompanyInfo()
            settingViewMode.getMyUserInfo()
            binding.tvNumber.text = settingViewMode.accountInfo.number
        } else if (App.useMode == App.FOLLOW_HOME_SCREEN) {
            binding.rlUnbind.visibility = View.VISIBLE
            // The stored home number is force-unwrapped, so a missing value throws here.
            binding.tvNumber.text = MMKVManager.sInstance.getHomeNumber()!!
            binding.tvMode.text =
                requireActivity().resources.getString(R.string.follow_home_screen)
            binding.ivJoinedEnterprise.visibility = View.GONE
            settingViewMode.getHomeScreenInfo()
        } else if (App.useMode == App.NULL_BIND) {
            //未使用模式
            binding.rlUnbind.visibility = View.GONE
            binding.tvMode.text =
                requireActivity().resources.getString(R.string.un_bind)

            //获取账号信息
            val account = MMKVManager.sInstance.getAccount()
            if (account != null) {
                // The account is stored as a JSON string and parsed with Gson; with no stored
                // account the number and name views keep their layout defaults.
                val info = Gson().fromJson(account, AccountInfo::class.java)
                binding.tvNumber.text = info.number
                binding.tvMeetingName.text = MMKVManager.sInstance.getHomeNick()
                binding.tvJoinedEnterprise.text = ""
            }
        }
        //语言
        settingViewMode.initLanguage()

        //后台密码
        binding.sbPwd.isChecked = MMKVManager.sInstance.getPwdSwValue()
    }

    /**
     * 初始化liveData
     */
    private fun initLiveData() {
        //昵称
        accountGlobalViewMode.nickNameLiveData.observe(context as SettingActivity) {
            binding.tvMeetingName.text = it
        }
        //联系人信息
        accountGlobalViewMode.accountLiveData.observe(context as SettingActivity) {
            binding.tvNumber.text = it
        }

        //语言
        settingViewMode.languageInfoLiveData.observe(context as SettingActivity) {
            binding.tvLanguage.text = it
        }
        //企业信息
        settingViewMode.companyInfoLiveData.observe(context as SettingActivity) {
            // Stored even when null, so leaving a company switches the row back to binding.
            mzBookInfo = it
            if (it != null) {
                binding.tvJoinedEnterprise.text = it.company
            } else {
                binding.tvJoinedEnterprise.text = ""
            }
        }

        //解绑
        settingViewMode.delBindHomeLiveData.observe(context as SettingActivity) {
            // Only a true emission navigates: the host opens SetModeActivity and then finishes
            // itself.
            if (it) {
                (context as SettingActivity).toActivity(SetModeActivity::class.java)
                (context as SettingActivity).finish()
            }
        }

        //退出企业
        settingViewMode.quitCompanyLiveData.observe(context as SettingActivity) {
        }

        //账号信息
        settingViewMode.myUserInfoLiveData.observe(context as SettingActivity) {
            // The nickname is applied only in independent mode; an empty nickName falls back to
            // the stored home nick, e.g. "" shows getHomeNick().
            if (App.useMode == App.INDEPENDENT_USE) {
                if (TextUtils.isEmpty(it.info.nickName)) {
                    binding.tvMeetingName.text = MMKVManager.sInstance.getHomeNick()
                } else {
                    binding.tvMeetingName.text = it.info.nickName
                }
            }
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        //解绑
        binding.rlUnbind.setOnClickListener {
            // The unbind row is visible only in follow mode, and this check repeats that rule.
            if (App.useMode == App.FOLLOW_HOME_SCREEN) {
                showDelBindDialog()
            }
        }

        //加入企业
        binding.rlJoinedEnterprise.setOnClickListener {
            // Joining or leaving a company is only possible in independent mode; in other modes
            // the click does nothing.
            if (App.useMode == App.INDEPENDENT_USE) {
                if (mzBookInfo == null) {
                    (context as SettingActivity).toActivity(Intent(activity, BindActivity::class.java))
                } else {
                    showDelCompanyDialog()
                }
            }
        }

        //跳转使用模式
        binding.rlUserMode.setOnClickListener {
            (context as SettingActivity).toActivity(SetModeActivity::class.java)
        }

        //语言设置
        binding.rlLanguage.setOnClickListener {
            showLanguageDialog()
        }

        //后台密码
        binding.sbPwd.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Turning the switch on with no saved password opens the set-password dialog
                // instead; the on flag is stored only when that dialog is confirmed.
                if (TextUtils.isEmpty(MMKVManager.sInstance.getPwdValue())) {
                    showDialog()
                } else {
                    MMKVManager.sInstance.putPwdSw(true)
                }
            } else {
                MMKVManager.sInstance.putPwdSw(false)
            }

        }
    }

    /**
     * 设置密码弹窗
     */
    private val inputCompanyDialog: InputCompanyDialog by lazy {
        InputCompanyDialog(requireContext())
    }

    /**
     * Listeners are set again on each call, replacing earlier ones. Cancel unchecks sbPwd, which
     * fires its listener with false and stores the flag as off. Enter force-unwraps inputValue
     * before saving it.
     */
    private fun showDialog() {
        if (!inputCompanyDialog.isShowing) {
            inputCompanyDialog.show()
        }
        inputCompanyDialog.setTitle(getString(R.string.set_pwd))
        inputCompanyDialog.setOnEnterClick {
            MMKVManager.sInstance.putPwd(inputCompanyDialog.inputValue!!)
            MMKVManager.sInstance.putPwdSw(true)
            inputCompanyDialog.dismiss()
        }
        inputCompanyDialog.setOnCancelClick {
            binding.sbPwd.isChecked = false
            inputCompanyDialog.dismiss()
        }
    }


    /**
     * 显示解绑弹窗
     */
    private fun showDelBindDialog() {
        if (!tipDialog.isShowing) {
            tipDialog.show()
        }
        tipDialog.setOnCancelClick {
            tipDialog.dismiss()
        }
        tipDialog.setOnEnterClick {
            tipDialog.dismiss()
            // The dialog closes before the request; the result comes back through
            // delBindHomeLiveData.
            settingViewMode.delHomeBind()
        }
    }

    /**
     * 显示语言设置弹窗
     */
    private fun showLanguageDialog() {
        if (!languageDialog.isShowing) {
            languageDialog.show()
        }
        languageDialog.setOnCancelClick {
            languageDialog.dismiss()
        }
        languageDialog.setOnEnterClick {
            // After saving the locale, the app restarts from SplashActivity and finishes this
            // activity and MainActivity2's stored instance, if any, so the screens reload in the
            // new language.
            settingViewMode.setLanguage(languageDialog.locate)
            languageDialog.dismiss()
            startActivity(Intent(requireActivity(), SplashActivity::class.java))
            activity?.finish()
            MainActivity2.mActivity?.finish()
        }
    }

    /**
     * 退出企业 dialog
     */
    private val delCompanyDialog: DelCompanyDialog by lazy {
        DelCompanyDialog(requireContext())
    }

    private fun showDelCompanyDialog() {
        if (!delCompanyDialog.isShowing) {
            delCompanyDialog.show()
            // The company name is set only when the dialog is newly shown, not when it is already
            // open.
            mzBookInfo?.let { delCompanyDialog.setCompanyName(it.company) }
        }
        delCompanyDialog.setOnCancelClick {
            delCompanyDialog.dismiss()
        }
        delCompanyDialog.setOnEnterClick {
            delCompanyDialog.dismiss()
            // The leave request is sent after the dialog closes; the company view updates when
            // companyInfoLiveData emits.
            settingViewMode.delCompany()
        }
    }

    /**
     * 退出
     */
    override fun onDestroyView() {
        // Each isShowing check creates that lazy dialog if it was never opened.
        if (tipDialog.isShowing) {
            tipDialog.dismiss()
        }
        if (delCompanyDialog.isShowing) {
            delCompanyDialog.dismiss()
        }
        if (inputCompanyDialog.isShowing) {
            inputCompanyDialog.dismiss()
        }
        if (languageDialog.isShowing) {
            languageDialog.dismiss()
        }
        super.onDestroyView()
    }

}
