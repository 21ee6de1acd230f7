/*
 * Hosts a settings screen as a side menu beside a ViewPager2 with four pages that share this
 * activity's view model. Each menu item selects page 0–3 without animation. changeItemCheckState
 * keeps exactly one of those four items disabled to mark the current page. A separate item opens
 * the system settings.
 */
package com.gartanix.viidoorplate.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.gartanix.appbaselibrary.BR
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.adapter.SettingViewPageAdapter
import com.gartanix.viidoorplate.databinding.ActivitySettingBinding
import com.gartanix.viidoorplate.viewmode.SettingViewMode

class SettingActivity: BaseDialogActivity<SettingViewMode, ActivitySettingBinding>() {

    /**
     * Receives the activity's view model, so the pages and the activity read the same LiveData.
     */
    private val settingViewPage by lazy {
        SettingViewPageAdapter(this, viewModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        initClick()
        initAdapter()
        initLiveData()
    }

    private fun initAdapter() {
        // With swiping off, the menu clicks are the only way to change pages, so the menu state
        // and the page stay in step.
        dataBinding.viewpage.setUserInputEnabled(false)
        // A limit of 4 covers all four pages, so none of them is destroyed when switching.
        dataBinding.viewpage.offscreenPageLimit = 4
        dataBinding.viewpage.adapter = settingViewPage
        // Marks the first item so it matches page 0, which ViewPager2 shows first.
        changeItemCheckState(dataBinding.llDoorPlatSet)
    }

    private fun initLiveData() {
        viewModel.loadingDialogLiveData.observe(this){
            if (it){
                showLoadingDialog()
            }else{
                closeLoadingDialog()
            }
        }
        // Set after the observer is registered; pages that observe resLiveData get the activity's
        // Resources.
        viewModel.resLiveData.value = resources
    }

    private fun initClick() {
        dataBinding.llDoorPlatSet.setOnClickListener {
            changeItemCheckState(it)
            dataBinding.viewpage.setCurrentItem(0, false)
        }
        dataBinding.llServerSet.setOnClickListener {
            changeItemCheckState(it)
            dataBinding.viewpage.setCurrentItem(1, false)
        }
        dataBinding.llUpdateSet.setOnClickListener {
            changeItemCheckState(it)
            dataBinding.viewpage.setCurrentItem(2, false)
        }
        dataBinding.llAboutSet.setOnClickListener {
            changeItemCheckState(it)
            dataBinding.viewpage.setCurrentItem(3, false)
        }
        dataBinding.llSystemSet.setOnClickListener {
            // Not part of changeItemCheckState, so it never becomes the selected item.
            startActivity(Intent("android.settings.SETTINGS"))
        }
        dataBinding.llBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Re-enabling all four items before disabling the clicked one leaves exactly one disabled. The
     * disabled item both shows the selection and ignores repeated clicks.
     */
    private fun changeItemCheckState(view: View) {
        dataBinding.llDoorPlatSet.isEnabled = true
        dataBinding.llServerSet.isEnabled = true
        dataBinding.llAboutSet.isEnabled = true
        dataBinding.llUpdateSet.isEnabled = true
        view.isEnabled = false
    }

    override fun getVMVariableId(): Int {
        return BR.settingViewMode
    }
}
