/*
 * Debug logging around each HTTP call: the request line goes out, and the status and a body
 * preview come back.
 */
package com.ex.videosdk.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and the first 64 KB of its reply.
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d("LogInterceptor", "--> ${request.method()} ${request.url()}")
        val response = chain.proceed(request)
        // peekBody copies up to 65536 bytes without consuming the body, so callers can still read
        // all of it.
        Log.d(
            "LogInterceptor",
            "<-- ${response.code()} ${request.url()} ${response.peekBody(64 * 1024).string()}"
        )
        return response
    }
}
