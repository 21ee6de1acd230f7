/*
 * Rewrites each request's URL from settings in MMKVManager and adds the jid and vwt headers,
 * except for requests with an otherName header, which only lose that header. With an apiName
 * header and a stored per-API host, that host replaces the URL, with the path header appended for
 * GET. In every other case only the URL's host is swapped for the one in xmpp_Url, keeping the
 * scheme, port, path and query. The settings are read on each request, so a change applies to the
 * next call.
 */
package com.gartanix.viidoorplate.http

import com.gartanix.viidoorplate.database.MMKVManager

import java.io.IOException

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MoreBaseUrlInterceptor2 : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        var oldHttpUrl = oldRequest.url
        val builder = oldRequest.newBuilder()
        val apiNames: List<String> = oldRequest.headers("apiName")
        val otherNames: List<String> = oldRequest.headers("otherName")
        val paths: List<String> = oldRequest.headers("path")
        if(!apiNames.isEmpty()) {
            builder.removeHeader("apiName")
            val apiName = apiNames[0]
            val dybaseUrl: String? = MMKVManager.sInstance.getApiHostValue(apiName)
            if (!dybaseUrl.isNullOrEmpty()) { // 判断是否包含动态URL前缀
                var apiUrl: String = dybaseUrl
                if(oldRequest.method == "GET") {
                    apiUrl += if (!paths.isEmpty()) paths[0] else ""
                }
                val newHttpUrl = apiUrl.toHttpUrlOrNull()!!
                val newRequest: Request = builder
                    .url(newHttpUrl)
                    .header("jid", MMKVManager.jid)
                    .header("vwt", MMKVManager.vwt)
                    .build()
                return chain.proceed(newRequest)
            } else {
                val xmpp_Url = "http://" + MMKVManager.xmpp_Url
                // Unlike the fallthrough path below, this branch needs xmpp_Url to hold a parsable
                // host, or the !! throws.
                val newHttpUrl = xmpp_Url.toHttpUrlOrNull()
                val newRequest: Request = builder
                    .url(oldHttpUrl.newBuilder().host(newHttpUrl!!.host).build())
                    .header("jid", MMKVManager.jid)
                    .header("vwt", MMKVManager.vwt)
                    .build()
                return chain.proceed(newRequest)
            }
        } else if(!otherNames.isEmpty()) { // 判断是否包含固定URL前缀
            // 删除占位符
            builder.removeHeader("otherName")
            return chain.proceed(builder.build())
        }
        val xmpp_Url = "http://" + MMKVManager.xmpp_Url
        val newHttpUrl = xmpp_Url.toHttpUrlOrNull()
        // If xmpp_Url does not parse, the request keeps its existing host.
        if(!newHttpUrl?.host.isNullOrEmpty()) {  // 使用配置的服务器主机替换原主机
            oldHttpUrl = oldHttpUrl.newBuilder().host(newHttpUrl!!.host).build()
        }
        val newRequest = builder
            .url(oldHttpUrl)
            .header("jid", MMKVManager.jid)
            .header("vwt", MMKVManager.vwt)
            .build()
        return chain.proceed(newRequest)
    }


}
