/*
 * Application subclass that keeps a static reference to itself and the current use mode. onCreate
 * loads the mode from MMKV storage, and changeUseMode saves it, updates it in memory and notifies
 * the global account view model.
 */
package com.gartanix.viidoorplate.app

import com.blankj.utilcode.util.AppUtils
import com.gartanix.appbaselibrary.app.BaseApplication
import com.gartanix.appbaselibrary.utils.UnCeHandler
import com.gartanix.util.SharedPreferencesUtil
import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.viidoorplate.utils.NetUtils
import com.gartanix.viidoorplate.viewmode.AccountGlobalViewMode

class App: BaseApplication() {

    private val accountGlobalViewMode by lazy {
        getAppViewModel(AccountGlobalViewMode::class.java)
    }

    private val netUtils = NetUtils()

    companion object{
        lateinit var app: App
        // Holds NULL_BIND until onCreate reads the stored mode, and is checked against the
        // constants below.
        var useMode = NULL_BIND
        const val NULL_BIND = 0
        const val FOLLOW_HOME_SCREEN = 6
        const val INDEPENDENT_USE = 7
        val APP_SOURCE = "BRAND"
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        SharedPreferencesUtil.init(this)
        useMode = MMKVManager.sInstance.getUseMode()

        // The custom uncaught-exception handler is installed only in release builds, so debug
        // builds keep the default crash behaviour.
        if (!AppUtils.isAppDebug()) {
            Thread.setDefaultUncaughtExceptionHandler(UnCeHandler())
        }
    }

    fun changeUseMode(checkMode: Int) {
        // The mode is saved first and then mirrored in memory, so useMode already holds the new
        // value when the view model is notified.
        MMKVManager.sInstance.putUseMode(checkMode)
        useMode = checkMode
        accountGlobalViewMode.changeBindMode()
    }

    fun registerNetworkCallback(callback: NetUtils.OnNetworkCallback) {
        netUtils.injectNetCallBack(this)
        netUtils.setOnNetworkCallback(callback)
    }
}
