/*
 * Rewrites each reply's caching headers so responses stay cacheable for a fixed time.
 */
package com.ex.videosdk.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets the OkHttp cache keep each GET reply for day days; 0 makes every reuse revalidate.
 */
class CacheInterceptor(private val day: Int = 7) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // max-age is in seconds, so the default of 7 days gives 604800.
        return chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=${day * 24 * 60 * 60}")
            .build()
    }
}
