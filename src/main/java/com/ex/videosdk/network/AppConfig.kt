/*
 * Holds global SDK settings: the mode flag selects the host URL, and the paging and cache
 * constants are shared by the network layer.
 */
package com.ex.videosdk.network

/**
 * 全局配置
 */
object AppConfig {

    const val CONFIG_MODE_DEV = -1 // 内部
    const val CONFIG_MODE_TEST = 0 // 测试接口
    const val CONFIG_MODE_ONLINE = 1 // 正式接口

    val isDebug = false

    /**
     * HOST_PATH reads this only once, on first access, so changing CONFIG_MODE afterwards has no
     * effect; the videosdk.host system property overrides it.
     */
    var CONFIG_MODE = if (isDebug) CONFIG_MODE_TEST else CONFIG_MODE_ONLINE

    // 获取hostPath
    val HOST_PATH by lazy {
        // 初始化时使用 正式/测试模式
        System.getProperty("videosdk.host") ?: when (CONFIG_MODE) {
            CONFIG_MODE_DEV -> "http://internal.example/"
            CONFIG_MODE_TEST -> "https://dj-test.videosdk.example/"
            CONFIG_MODE_ONLINE -> "https://open-api.videosdk.example/"
            else -> "/"
        }  // host 固定最后需要带 "/"
    }


    const val pageSize = 15 // 影视播放器内列表的数量
    const val page = 1
    const val CacheDay: Int = 0 // 网络缓存时间

    const val EPISODE_PAGE_NUM = 30 // 影视剧集Adapter分页

}
