/*
 * Carries a list response, extending BaseListBean, whose entries group videos by menu.
 */
package com.ex.videosdk.bean

/**
 * @Description: 　　电影 电视剧 动漫 list  的javabean
 */
data class TvListBean(
    val list: MutableList<Video> = ArrayList()
) : BaseListBean() {
    /**
     * One menu group of videos; fields default to zero, empty text or an empty list.
     */
    data class Video(
        val menu_id: Int = 0,
        val menu_name: String = "",
        val video_list: MutableList<BaseVideoBean> = ArrayList(),
    )
}
