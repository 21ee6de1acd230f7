/*
 * Gates startup on runtime permissions, then after a short pause routes to first-time setup, mode
 * selection or the main screen. initView picks a permission list by API level; if every entry is
 * already held it goes straight to jumpActivity, otherwise it asks for permissions and waits for
 * onRequestPermissionsResult, which calls viewModel.register before jumping. jumpActivity reads
 * and clears the first-use flag in MMKVManager, and only the main-screen branch loads cached
 * account data through the application-wide AccountGlobalViewMode. The splash then finishes itself
 * once it has routed.
 */
package com.gartanix.viidoorplate.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.core.content.ContextCompat
import com.gartanix.appbaselibrary.BR
import com.gartanix.appbaselibrary.app.BaseApplication
import com.gartanix.viidoorplate.R
import com.gartanix.viidoorplate.app.App
import com.gartanix.viidoorplate.database.MMKVManager
import com.gartanix.viidoorplate.databinding.ActivitySplashBinding
import com.gartanix.viidoorplate.utils.ToastUtils
import com.gartanix.viidoorplate.viewmode.AccountGlobalViewMode
import com.gartanix.viidoorplate.viewmode.SplashViewMode
import kotlinx.coroutines.delay

class SplashActivity : BaseDialogActivity<SplashViewMode, ActivitySplashBinding>() {

    companion object {
        /**
         * Matched in onRequestPermissionsResult so only this screen's own request is handled
         * there.
         */
        private const val PERMISSIONS_REQUEST_CODE = 10
        /**
         * Checked below API R and also passed to the runtime request on every API level; the
         * result handler reads its six results in this order.
         */
        private val PERMISSIONS_REQUIRED = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
        )
        /**
         * Checked on API R and above; it is the same list with MANAGE_EXTERNAL_STORAGE in front.
         */
        private val PERMISSIONS_REQUIRED_10 = arrayOf(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
        )

        /**
         * True only when every entry is granted; all stops at the first denied one.
         */
        fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * MANAGE_EXTERNAL_STORAGE is special access, which no runtime check reports granted: the
         * system tells it through Environment.isExternalStorageManager.
         */
        fun hasPermissions10(context: Context) = PERMISSIONS_REQUIRED_10.all {
            if (it == Manifest.permission.MANAGE_EXTERNAL_STORAGE) Environment.isExternalStorageManager()
            else ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Application-scoped, so account state it holds outlives this activity; created lazily, which
     * means only when jumpActivity reaches the main-screen branch, and it throws if the
     * application is not a BaseApplication.
     */
    private val accountGlobalViewMode: AccountGlobalViewMode by lazy {
        val baseApplication = application as? BaseApplication
            ?: throw NullPointerException("Your application does not extend BaseApplication,Cannot use getAppViewModel()")
        baseApplication.getAppViewModel(AccountGlobalViewMode::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView(savedInstanceState: Bundle?) {
        var checkPermission = false
        // Build.VERSION_CODES.R is API 30; from there the MANAGE_EXTERNAL_STORAGE list applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (hasPermissions10(this)) {
                checkPermission = true
            }
        } else {
            if (hasPermissions(this)) {
                checkPermission = true
            }
        }

        if (checkPermission) {
            jumpActivity()
        } else {
            // The answer arrives later in onRequestPermissionsResult; until then the splash stays
            // on screen.
            requestPermissions(PERMISSIONS_REQUIRED, PERMISSIONS_REQUEST_CODE)
        }
    }

    private fun jumpActivity() {
        viewModel.launchOnMain {
            // Keeps the splash visible for 2000 ms before any navigation.
            delay(2000)
            if (MMKVManager.sInstance.getFirstUse()) {
                // Cleared before navigating, so the next launch skips FirstSetupActivity.
                MMKVManager.sInstance.putFirstUse(false)
                toActivity(FirstSetupActivity::class.java)
            } else {
                // A NULL_BIND mode sends the user to SetModeActivity; any other mode loads the
                // cached account, then opens MainActivity2.
                if (App.useMode == App.NULL_BIND) {
                    toActivity(SetModeActivity::class.java)
                } else {
                    accountGlobalViewMode.initCacheAccount()
                    toActivity(MainActivity2::class.java)
                }
            }
            // Every branch ends here, taking the splash off the back stack so Back from the next
            // screen does not return to it.
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Indices 0–5 follow PERMISSIONS_REQUIRED order. Any denial, or a request dismissed
            // with no results, shows a toast and stays on this screen.
            if (grantResults.size == PERMISSIONS_REQUIRED.size
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED
                && grantResults[3] == PackageManager.PERMISSION_GRANTED
                && grantResults[4] == PackageManager.PERMISSION_GRANTED
                && grantResults[5] == PackageManager.PERMISSION_GRANTED
            ) {
                // Runs only on this freshly-granted path, not when the permissions were already
                // held at launch.
                viewModel.register()
                jumpActivity()
            } else {
                ToastUtils.showShort("Permission request denied")
            }
        }
    }

    override fun getVMVariableId(): Int {
        return BR.mViewMode
    }
}
