/*
 * Builds the congratulations title and tip text shown after binding, and publishes them through
 * two LiveData fields. initResult picks the tip template from the global App.useMode and formats
 * the useMode argument into it. postValue lets it be called from any thread.
 */
package com.gartanix.viidoorplate.viewmode

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.gartanix.appbaselibrary.viewmodel.BaseViewModel
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.app.App
import com.gartanix.viidoorplate.mode.Repository

class BindResultViewMode : BaseViewModel<Repository>() {

    /**
     * Both fields stay empty until initResult runs.
     */
    val modeTitleLiveData = MutableLiveData<String>()
    val modeTipLiveData = MutableLiveData<String>()

    override fun createModel(): Repository {
        return Repository.sInstance
    }


    /**
     * The argument only fills the template's placeholder. Which template is used depends solely on
     * App.useMode.
     */
    fun initResult(useMode: String) {
        // Use mode 6 shows the home tip, every other mode the company tip
        if (App.useMode == App.FOLLOW_HOME_SCREEN) {
            modeTitleLiveData.postValue(StringUtils.getString(R.string.congratulations))
            val tip = String.format(
                StringUtils.getString(R.string.follow_home_tip),
                useMode
            )
            modeTipLiveData.postValue(tip)
        } else {
            modeTitleLiveData.postValue(StringUtils.getString(R.string.congratulations))
            val tip = String.format(
                StringUtils.getString(R.string.join_company_tip),
                useMode
            )
            modeTipLiveData.postValue(tip)
        }
    }
}
