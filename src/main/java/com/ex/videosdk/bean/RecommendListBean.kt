/*
 * List response that adds a list of video details to the inherited paging fields.
 */
package com.ex.videosdk.bean

data class RecommendListBean(
    val list: MutableList<VideoDetailBean> = arrayListOf(),
) : BaseListBean()
