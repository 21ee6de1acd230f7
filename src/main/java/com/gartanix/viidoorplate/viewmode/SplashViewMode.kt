/*
 * Prepares the splash screen. It registers the Repository's network-change listener and publishes
 * the splash background drawable for the view to observe.
 */
package com.gartanix.viidoorplate.viewmode

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ResourceUtils
import com.gartanix.appbaselibrary.viewmodel.BaseViewModel
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.mode.Repository

class SplashViewMode : BaseViewModel<Repository>() {

    val splashBgLiveData = MutableLiveData<Drawable>()

    override fun createModel(): Repository {
        return Repository.sInstance
    }

    /**
     * The listener is registered before the background is posted; the drawable is published with
     * postValue.
     */
    fun register() {
        model.onRegisterNetChangeListener()
        splashBgLiveData.postValue(ResourceUtils.getDrawable(R.drawable.bg_splash))
    }
}
