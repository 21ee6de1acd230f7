/*
 * Configures the app's shared HTTP client as a lazily created singleton. Its OkHttp builder gets
 * three interceptors plus fixed timeouts and a connection pool, and its Retrofit builder gets a
 * default Gson converter. Both override hooks receive a builder from BaseNetworkApi and return
 * that same builder.
 */
package com.gartanix.viidoorplate.http

import android.util.Log

import com.google.gson.GsonBuilder
import com.gartanix.appbaselibrary.network.BaseNetworkApi
import com.gartanix.appbaselibrary.utils.PortLogUtil
import com.gartanix.viidoorplate.database.MMKVManager

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CommonNetworkApi : BaseNetworkApi() {
    companion object {
        /**
         * 连接超时时间（单位：秒）
         */
        private const val CONNECT_TIMEOUT = 40
        /**
         * 读取超时时间（单位：秒）
         */
        private const val READ_TIMEOUT = 20
        /**
         * 写入超时时间（单位：秒）
         */
        private const val WRITE_TIMEOUT = 20
        private const val MAX_IDLE_CONNECTIONS = 8  //最大空闲连接数
        /**
         * Idle pooled connections are dropped after this many seconds; the unit is set where the
         * ConnectionPool is built.
         */
        private const val KEEP_ALIVE_DURATION= 10  // 持久连接时间

        public val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CommonNetworkApi()
        }
    }

    /**
     * Rebuilt from MMKVManager.xmpp_Url on each read, always with the http scheme.
     */
    override val baseUrl: String get() {
        return "http://" + MMKVManager.xmpp_Url
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Interceptors run in the order they are added: the URL is rewritten first, so
        // ParametersIntercept and the logger see the final host and the jid and vwt headers.
        builder.addInterceptor(MoreBaseUrlInterceptor2())
            .addInterceptor(ParametersIntercept())
            // 日志拦截器
            .addInterceptor(getLoggingInterceptor())
            .connectTimeout(CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .followRedirects(true)
            .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION.toLong(),
                TimeUnit.SECONDS))
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        val gson = GsonBuilder().create()
        // 设置json数据转换器
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        return builder
    }

    private fun getLoggingInterceptor(): Interceptor {
        // Each log line goes to logcat under the tag "okhttp" and to the port log; at BODY level
        // this includes full request and response bodies.
        val loggingInterceptor = MyHttpLoggingInterceptor {
            Log.i("okhttp", it)
            PortLogUtil.writePortLog(it)
        }
        // set your desired log level
        loggingInterceptor.setLevel(MyHttpLoggingInterceptor.Level.BODY)
        return loggingInterceptor
    }
}
