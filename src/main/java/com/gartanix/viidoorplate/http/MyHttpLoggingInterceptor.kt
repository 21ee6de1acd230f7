package com.gartanix.viidoorplate.http

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs requests and responses through the given logger; okhttp's HttpLoggingInterceptor does the work.
 */
class MyHttpLoggingInterceptor(logger: (String) -> Unit) : Interceptor {

    enum class Level { BODY }

    private val delegate = HttpLoggingInterceptor { logger(it) }

    fun setLevel(level: Level) {
        delegate.level = HttpLoggingInterceptor.Level.valueOf(level.name)
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
