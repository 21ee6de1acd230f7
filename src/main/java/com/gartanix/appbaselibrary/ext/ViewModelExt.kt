/*
 * Extensions that fetch application-scoped ViewModels from activities and fragments, plus a
 * reflection helper for generic type arguments. Both getAppViewModel variants cast the application
 * to BaseApplication and throw NullPointerException when it does not extend it, then delegate to
 * its shared store. getGenericClazz throws ClassCastException when the direct superclass is not
 * parameterized or the chosen argument is not a plain class.
 */
package com.gartanix.appbaselibrary.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType
import com.gartanix.appbaselibrary.app.BaseApplication

/**
 * 获取ApplicationScopeViewModel
 */
inline fun <reified VM : ViewModel> AppCompatActivity.getAppViewModel(): VM {
    val application = application as? BaseApplication
        ?: throw NullPointerException("Your application does not extend BaseApplication,Cannot use getAppViewModel()")
    return application.getAppViewModel(VM::class.java)
}

/**
 * 获取ApplicationScopeViewModel
 */
inline fun <reified VM : ViewModel> Fragment.getAppViewModel(): VM {
    // requireActivity throws when the fragment is not attached to an activity.
    val application = requireActivity().application as? BaseApplication
        ?:throw NullPointerException("Your application does not extend BaseApplication,Cannot use getAppViewModel()")
    return application.getAppViewModel(VM::class.java)
}

/**
 * The class of the index-th type argument of obj's generic superclass (e.g. the VM of BaseActivity<VM, DB>).
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getGenericClazz(obj: Any, index: Int): Class<VM> =
    (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<VM>
