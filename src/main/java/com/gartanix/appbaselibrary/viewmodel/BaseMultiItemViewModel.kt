/*
 * ViewModel base class carrying a mutable itemType tag of any type, null by default.
 */
package com.gartanix.appbaselibrary.viewmodel

import androidx.lifecycle.ViewModel

open class BaseMultiItemViewModel(var itemType: Any? = null) : ViewModel()
