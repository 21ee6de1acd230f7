/*
 * Empty open type used as the upper bound for the model parameter of BaseViewModel.
 */
package com.gartanix.appbaselibrary.viewmodel.model

open class BaseModel {}
