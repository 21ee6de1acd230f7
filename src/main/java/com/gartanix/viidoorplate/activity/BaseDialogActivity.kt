/*
 * Extends the base activity with a shared loading dialog and a language-adjusted base context for
 * its subclasses. The dialog is built lazily on first access, and the show and close calls check
 * its current state so repeated requests do nothing. It is dismissed in onDestroy if it is still
 * showing.
 */
package com.gartanix.viidoorplate.activity

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.gartanix.appbaselibrary.activity.BaseActivity
import com.gartanix.appbaselibrary.viewmodel.BaseViewModel
import com.gartanix.appbaselibrary.viewmodel.model.BaseModel
import com.gartanix.viidoorplate.dialog.LoadingDialog
import com.gartanix.viidoorplate.utils.AppUtils

abstract class BaseDialogActivity<VM : BaseViewModel<out BaseModel>, DB : ViewDataBinding> :
    BaseActivity<VM, DB>() {

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    override fun attachBaseContext(newBase: Context?) {
        // The context returned by AppUtils.setApplicationLanguage replaces newBase before the base
        // class attaches it.
        super.attachBaseContext(AppUtils.setApplicationLanguage(newBase))
    }

    fun showLoadingDialog() {
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    fun closeLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy so a dialog left open by a subclass does not stay attached to
        // a finished activity.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
