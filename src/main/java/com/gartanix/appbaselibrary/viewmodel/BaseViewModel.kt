/*
 * Gives ViewModels a lazily built model from createModel and a private MainScope, which inside
 * this class takes precedence over the androidx viewModelScope extension. The helpers start
 * coroutines in that scope on the IO, Default or Main dispatcher, and requestCall runs a block on
 * IO and returns its result or error on Main. Clearing the ViewModel cancels the scope, and with
 * it every job these helpers started.
 */
package com.gartanix.appbaselibrary.viewmodel

import androidx.lifecycle.ViewModel
import com.gartanix.appbaselibrary.viewmodel.model.BaseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * @Description: ViewModel base类，所有ViewModel都需要继承该类
 */
abstract class BaseViewModel<M : BaseModel> : ViewModel( ) {
    /**
     * 使用[MainScope]用于保持生命周期
     */
    private val viewModelScope by lazy { MainScope( ) }

    /**
     * 数据仓库层实例
     */
    val model: M by lazy { createModel( ) }

    /**
     * 子类必须实现的方法，用于创建model实例来构建ViewModel与Model层对接
     */
    abstract fun createModel(): M

    /**
     * 子线程工作的协程方法
     */
    fun launchOnIO(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(Dispatchers.IO, start, block)

    /**
     * IO线程创建单独的async作用域进行不同作用域的并发请求
     */
    suspend fun <T> asyncLaunchOnIO(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T
    ): T = viewModelScope.async(Dispatchers.IO, start, block).await( )

    /**
     * 不涉及到Android UI操作并耗时的操作可以使用此方法
     */
    fun launchOnDefault(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(Dispatchers.Default, start, block)

    /**
     * 在主线程执行的操作
     */
    fun launchOnMain(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(Dispatchers.Main, start, block)

    /**
     * 请求统一入口，主线程&IO 切换，事件回调
     */
    fun <T> requestCall(
        block: suspend CoroutineScope.() -> T,
        response: (T) -> Unit,
        exception: ((Throwable) -> Unit)? = null
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        // The flow emits the block's result once, and flowOn runs only that upstream part on IO,
        // so collection stays on the Main dispatcher of the launch.
        flow {
            emit(block( ))
        }.flowOn(Dispatchers.IO)
            .catch {
                // catch sees only failures from the block; with a null handler the error is
                // dropped and response is not called.
                exception?.invoke(it)
            }
            .collect {
                // An exception thrown here is downstream of catch, so the exception callback does
                // not receive it.
                response.invoke(it)
            }
    }

    override fun onCleared() {
        super.onCleared( )
        // Cancelling stops any pending requestCall, so its callbacks do not run after the
        // ViewModel is cleared.
        viewModelScope.cancel( )
    }
}
