/*
 * Shows the outcome of a bind for the name passed in the "bindName" extra. Tapping next opens
 * MainActivity2 and finishes this screen.
 */
package com.gartanix.viidoorplate.activity

import android.os.Bundle
import com.gartanix.appbaselibrary.BR
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.databinding.ActivityBindResultBinding
import com.gartanix.viidoorplate.viewmode.BindResultViewMode

class BindResultActivity : BaseDialogActivity<BindResultViewMode, ActivityBindResultBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_bind_result

    override fun getVMVariableId(): Int = BR.bindResultViewMode

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "bindName" extra throws here, so every caller must supply it.
        val name = intent.getStringExtra("bindName")!!
        viewModel.initResult(name)
        dataBinding.llNext.setOnClickListener {
            toActivity(MainActivity2::class.java)
            finish()
        }
    }


}
