@file:JvmName("NetworkApiKt")

package com.ex.videosdk.network

import kotlin.LazyThreadSafetyMode

/**
 * Api接口获取入口
 */
val apiVideoSDKService: ApiVideoSdkService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // The service is built once on first use, and the host is fixed from then on.
    NetworkApi.INSTANCE.getApi(
        ApiVideoSdkService::class.java,
        AppConfig.HOST_PATH
    )
}
