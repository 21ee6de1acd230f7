/*
 * Application base that initializes MMKV, keeps a static reference to itself and serves as its own
 * ViewModel store. ViewModels fetched through getAppViewModel are therefore shared app-wide and
 * live as long as the process.
 */
package com.gartanix.appbaselibrary.app

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.tencent.mmkv.MMKV

open class BaseApplication : Application() ,ViewModelStoreOwner{

    companion object {
        lateinit var _sApp: Application

        lateinit var device_id : String
    }

    private val mFactory: ViewModelProvider.Factory by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this)
    }

    private lateinit var mAppViewModelStore: ViewModelStore

    /**
     * 获取一个全局的ViewModel
     */
    fun <VM : ViewModel> getAppViewModel(clazz : Class<VM> ): VM {
        // The same class returns the same instance from this store, and the factory can also build
        // AndroidViewModel subclasses.
        return ViewModelProvider(this, mFactory).get(clazz)
    }

    override fun onCreate() {
        super.onCreate()
        _sApp = this


        mAppViewModelStore = ViewModelStore()

        MMKV.initialize(this)

    }

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore
}
