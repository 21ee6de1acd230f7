/*
 * Builds one lazily created OkHttpClient and Retrofit from subclass hooks and hands out Retrofit
 * service proxies. The first access to either triggers the builder hooks. Other base URLs get a
 * new Retrofit that shares the same client.
 */
package com.gartanix.appbaselibrary.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {

    /**
     * 运行时. 所有网络请求的baseUrl。不传的话默认使用这里的baseUrl
     */
    abstract val baseUrl: String


    val mOkHttpClient: OkHttpClient by lazy {
        setHttpClientBuilder(OkHttpClient.Builder()).build()
    }

    private val mRetrofit: Retrofit by lazy {
        setRetrofitBuilder(
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
        ).build()
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder


    @JvmOverloads
    fun <T> getApiService(serviceClass: Class<T>, baseUrl: String? = null): T {
        // Null, empty or the default URL reuse the cached Retrofit. Any other URL builds a fresh,
        // uncached Retrofit on every call.
        return if (baseUrl.isNullOrEmpty() || baseUrl == this.baseUrl) {
            mRetrofit.create(serviceClass)
        } else {
            setRetrofitBuilder(Retrofit.Builder().baseUrl(baseUrl).client(mOkHttpClient))
                .build()
                .create(serviceClass)
        }
    }
}
