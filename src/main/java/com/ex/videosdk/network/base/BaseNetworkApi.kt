/*
 * Builds a Retrofit service from a base URL and two subclass hooks that customise OkHttp and
 * Retrofit.
 */
package com.ex.videosdk.network.base

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Subclasses add their interceptors, cache and converters through the two builder hooks.
 */
abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        // A new client and a new Retrofit are built on every call; nothing is cached here.
        val client = setHttpClientBuilder(OkHttpClient.Builder()).build()
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(client)
        return setRetrofitBuilder(builder).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
