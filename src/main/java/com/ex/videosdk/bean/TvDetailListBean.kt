/*
 * Holds a page of DetailList entries together with nemu_id, nemu_name and guide_writing. Every
 * property has a default, so the bean can be built without arguments.
 */
package com.ex.videosdk.bean

/**
 * Each instance gets its own ArrayList, so adding to one bean's list never touches another's.
 */
data class TvDetailListBean(
    val list: MutableList<DetailList> = ArrayList(),
    val nemu_id: Int = 0,
    val nemu_name: String = "",
    val guide_writing: String = ""
) : BaseListBean() {
    /**
     * is_favorites is mutable and counts in equals, so changing it alters hashCode.
     */
    data class DetailList(
        val video_id: Int = 0,
        var is_favorites: Int = 0,
        val video_title: String = "",
        val logo_img: String = "",
        val video_total: String = "",
        val tag_list: List<String> = ArrayList(),
        val introduce: String = "",
    )
}
