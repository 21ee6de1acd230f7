/*
 * Publishes connectivity changes as NetWorkState values through one UnPeekLiveData held by a
 * lazily created singleton. registerNetworkCallback registers a callback with the system
 * ConnectivityManager. That callback posts CONNECTED when a network becomes available, WIFI or
 * MOBILE when a network reports internet capability, and DISCONNECT once no tracked network
 * remains. postValue is used because these callbacks are not delivered on the main thread.
 */
package com.gartanix.appbaselibrary.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 网络状态变化通知管理
 * 已使用LiveData替代（使用unPeek）
 */
class NetworkStateManager private constructor() {
    companion object {
        val sInstance: NetworkStateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkStateManager()
        }
    }

    /**
     * 网络状态变化后的数据
     * LiveData: NetWorkState类型
     */
    val netWorkChangedEvent: UnPeekLiveData<NetWorkState> = UnPeekLiveData()


    /**
     * Only the most recently registered callback is kept, and it is the one
     * unregisterNetworkCallback removes.
     */
    private var mNetWorkCallback: NetworkCallback? = null

    fun registerNetworkCallback(context: Context) {
        mNetWorkCallback = NetworkCallbackImpl()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No capabilities are added beyond the builder's defaults.
        val networkRequest = NetworkRequest.Builder()
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, mNetWorkCallback!!);
    }

    fun unregisterNetworkCallback(context: Context){
        // Does nothing if registerNetworkCallback was never called.
        mNetWorkCallback?.let{
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            connectivityManager.unregisterNetworkCallback(it)
        }
    }

    private class NetworkCallbackImpl : NetworkCallback() {

        /**
         * The networks that are up; the callbacks come one at a time.
         */
        private val networks = HashSet<Network>()

        override fun onAvailable(network: Network) {
            networks.add(network)
            sInstance.netWorkChangedEvent.postValue(NetWorkState.STATE_CONNECTED)
        }

        /**
         * Posted only when the last network that was up is lost.
         */
        override fun onLost(network: Network) {
            networks.remove(network)
            // Example: with Wi-Fi and mobile both up, losing Wi-Fi leaves mobile in the set, so no
            // DISCONNECT is posted.
            if (networks.isEmpty()) {
                sInstance.netWorkChangedEvent.postValue(NetWorkState.STATE_DISCONNECT)
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            val hasInternetCapability = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (hasInternetCapability) {
                // Wi-Fi takes precedence. Any other internet-capable transport is reported as
                // MOBILE, and networks without internet capability post nothing.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    //使用的wifi
                    sInstance.netWorkChangedEvent.postValue(NetWorkState.STATE_CONNECTED_WIFI)
                    return
                }
                //使用的移动网络
                sInstance.netWorkChangedEvent.postValue(NetWorkState.STATE_CONNECTED_MOBILE)
            }
        }
    }
}
