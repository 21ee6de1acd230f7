/*
 * First-run screen that lets the user skip straight to SetModeActivity or open the system network
 * settings first. Opening the settings sets a flag. When the user returns, onResume sees the flag,
 * forwards to SetModeActivity and finishes this screen so back does not return to it.
 */
package com.gartanix.viidoorplate.activity

import android.os.Bundle
import com.gartanix.appbaselibrary.BR
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.databinding.ActivityFirstSetupBinding
import com.gartanix.viidoorplate.utils.AppUtils
import com.gartanix.viidoorplate.viewmode.FirstSetupViewMode

class FirstSetupActivity : BaseDialogActivity<FirstSetupViewMode, ActivityFirstSetupBinding>() {

    // Set once the user has been sent to the system network settings
    private var isToWifi = false

    override fun getLayoutId(): Int = R.layout.activity_first_setup

    override fun getVMVariableId(): Int = BR.firstSetViewMode

    override fun initView(savedInstanceState: Bundle?) {
        dataBinding.tvJumpOver.setOnClickListener {
            toActivity(SetModeActivity::class.java)
            finish()
        }
        dataBinding.tvSetNet.setOnClickListener {
            AppUtils.openSystemNetworkSetting(applicationContext)
            // Set after the settings call, so it is already true when onResume runs on the user's
            // return.
            isToWifi = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The first onResume after creation sees false and keeps the user on this screen.
        if (isToWifi) {
            toActivity(SetModeActivity::class.java)
            finish()
        }
    }


}
