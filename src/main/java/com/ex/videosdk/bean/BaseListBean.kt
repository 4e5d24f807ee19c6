/*
 * Paging metadata shared by list responses, plus the common video item type they carry.
 */
package com.ex.videosdk.bean

open class BaseListBean {
    /**
     * Private setters make these values read-only outside this class.
     */
    var page: Int = 0
        private set

    var page_size: Int = 0
        private set

    var pages: Int = 0
        private set
    var total : Int  = 0
        private set

    open class BaseVideoBean(
        val logo_img: String = "",
        val video_id: Int = 0,
        val video_title: String = "",
        val last_episode_no: String = "",
        val video_total: String = "",

        )
}
