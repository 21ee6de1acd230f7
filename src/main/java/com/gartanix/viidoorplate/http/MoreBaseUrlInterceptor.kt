/*
 * Redirects a request to a per-API host stored in MMKVManager. When an apiName header is present
 * and a host is stored for it, the header is dropped and the stored URL replaces the request URL,
 * with the path header appended for GET. A request with an otherName header only loses that
 * header, and any other request passes through unchanged.
 */
package com.gartanix.viidoorplate.http

import com.gartanix.viidoorplate.database.MMKVManager

import java.io.IOException

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MoreBaseUrlInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val builder = oldRequest.newBuilder()
        val apiNames: List<String> = oldRequest.headers("apiName")
        val otherNames: List<String> = oldRequest.headers("otherName")
        val paths: List<String> = oldRequest.headers("path")
        if(!apiNames.isEmpty()) {
            //获取apiName
            builder.removeHeader("apiName")
            val apiName = apiNames[0]
            var dybaseUrl: String? = MMKVManager.sInstance.getApiHostValue(apiName)
            if (!dybaseUrl.isNullOrEmpty()) { // 判断是否包含动态URL前缀
                if(!dybaseUrl.endsWith("/")) {
                    dybaseUrl += "/"
                }
                if(oldRequest.method == "GET") {
                    dybaseUrl += if (!paths.isEmpty()) paths[0].removePrefix("/") else ""
                }
                // The stored value must parse as an HTTP URL; otherwise the !! throws.
                val newHttpUrl = dybaseUrl.toHttpUrlOrNull()!!
                val newRequest: Request = builder.url(newHttpUrl).build()
                return chain.proceed(newRequest)
            }
        } else if(!otherNames.isEmpty()) { // 判断是否包含固定URL前缀
            // 删除占位符
            builder.removeHeader("otherName")
            return chain.proceed(builder.build())
        }
        return chain.proceed(chain.request())
    }


}
