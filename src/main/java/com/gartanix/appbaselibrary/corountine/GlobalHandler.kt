/*
 * Coroutine exception handler that only prints the stack trace; key returns the standard handler
 * key, so contexts find it as their CoroutineExceptionHandler.
 */
package com.gartanix.appbaselibrary.corountine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * 全局异常处理
 */
class GlobalHandler: CoroutineExceptionHandler {


    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
            // 捕获全局异常，做全局处理
        exception.printStackTrace()
    }
}
