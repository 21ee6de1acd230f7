/*
 * Screen where the user types a bind number and hands it to BindViewMode, then moves on according
 * to what the view model emits. Before clicks and observers are wired, the view model gets the
 * resources and the mode from the "check_mode" extra, or App.useMode when that extra is absent. A
 * bind result opens BindResultActivity with the returned name. A jump result opens MainActivity2.
 * Both paths finish this screen, and a boolean stream toggles the inherited loading dialog.
 */
package com.gartanix.viidoorplate.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.gartanix.appbaselibrary.BR
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.app.App
import com.gartanix.viidoorplate.databinding.ActivityBindBinding
import com.gartanix.viidoorplate.utils.ToastUtils
import com.gartanix.viidoorplate.viewmode.BindViewMode

class BindActivity : BaseDialogActivity<BindViewMode, ActivityBindBinding>() {

    /**
     * Back is offered only when App.useMode is positive, so a value of 0 hides the back button.
     */
    private val canBack by lazy { App.useMode > 0 }
    private val checkMode by lazy {
        val mode = intent.getIntExtra("check_mode", -1)
        // -1 means no mode was passed, so fall back to the app-wide mode
        if (mode == -1) App.useMode else mode
    }

    override fun getLayoutId(): Int = R.layout.activity_bind

    override fun getVMVariableId(): Int = BR.bindViewMode


    override fun initView(savedInstanceState: Bundle?) {
        viewModel.resLiveData.value = resources
        viewModel.setUseMode(checkMode)
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (!canBack) {
            dataBinding.llBack.visibility = View.INVISIBLE
        }
        initClick()
        initLiveData()
    }

    private fun initClick() {
        dataBinding.llBack.setOnClickListener {
            finish()
        }
        dataBinding.llNext.setOnClickListener {
            val bindNum = dataBinding.etBindNumber.text.toString()
            // An empty field shows a toast and never reaches the view model. Input made only of
            // spaces is not treated as empty.
            if (bindNum.isEmpty()) {
                ToastUtils.showShort(StringUtils.getString(R.string.input_number))
                return@setOnClickListener
            }
            viewModel.bind(bindNum)
        }
        dataBinding.tvJump.setOnClickListener {
            viewModel.jump()
        }
    }

    private fun initLiveData() {
        viewModel.jumpResultLiveData.observe(this) {
            toActivity(MainActivity2::class.java)
            finish()
        }

        // The emitted value is sent as the "bindName" extra, which BindResultActivity reads with a
        // non-null assertion.
        viewModel.bindResultLiveData.observe(this) {
            val intent = Intent(this, BindResultActivity::class.java)
            intent.putExtra("bindName", it)
            startActivity(intent)
            finish()
        }

        viewModel.loadingDialogLiveData.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                closeLoadingDialog()
            }
        }

    }


}
