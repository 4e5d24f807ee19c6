/*
 * Configures the shared Retrofit client for the SDK API. A lazily created singleton gives
 * BaseNetworkApi an OkHttp builder with a 10 MB disk cache, the cache interceptor, optional
 * logging and timeouts, plus a Gson converter. apiVideoSDKService then builds the service against
 * AppConfig.HOST_PATH on first use.
 */
package com.ex.videosdk.network

import com.ex.videosdk.base.appContext
import com.ex.videosdk.network.base.BaseNetworkApi
import com.ex.videosdk.network.interceptor.CacheInterceptor
import com.ex.videosdk.network.interceptor.logging.LogInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Api初始化入口
 */

class NetworkApi : BaseNetworkApi() {
    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }

    var size = 20
    var page = 1

    var isDebug = AppConfig.isDebug

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.cache(
            Cache(
                File(appContext.cacheDir, "videoSDK_cache"), //缓存目录
                1024L * 1024 * 10 //缓存大小 10M
            )
        ).addInterceptor(CacheInterceptor(AppConfig.CacheDay)) // 缓存拦截器

        // isDebug is read inside this builder hook, so setBuildConfig must run before
        // BaseNetworkApi invokes the hook for the logging interceptor to be added.
        if (isDebug) {
            // 日志拦截器
            builder.addInterceptor(LogInterceptor())
        }

        // 超时时间 s
        builder.apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(VideoGsonConverterFactory.create())

        return builder
    }

    fun setBuildConfig(isDebug: Boolean) {
        this.isDebug = isDebug
    }
}

/**
 * Api接口获取入口
 */
val apiVideoSDKService: ApiVideoSdkService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // First access builds the service once under a lock, and later reads reuse that same instance.
    NetworkApi.INSTANCE.getApi(
        ApiVideoSdkService::class.java,
        AppConfig.HOST_PATH
    )
}
