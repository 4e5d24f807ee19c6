/*
 * Holds one video's detail and episode data, and returns an ADV or VIDEO type ordinal for its
 * fragment entity, depending on whether the entry is an advert.
 */
package com.ex.videosdk.bean

import com.ex.videosdk.base.adapter.viewpage2.interf.SmartFragmentTypeExEntity
import com.ex.videosdk.ui.PageParamCons

/**
 * The integer status fields use the codes noted beside them, and viewPagerPosition defaults to -1.
 */
data class VideoDetailBean(
    var video_title: String = "",
    var video_total: Int = 0,
    var is_favorites: Int = 0,  //0-未收藏；1-已收藏|  如果是0那就是没收藏
    var is_like: Int = 0,       //0-未点赞；1-已点赞|  如果是0那就是没点赞
    var like_count: Int = 0,

    var logo_img: String = "", //海报图
    /**
     * 演员
     */
    var video_author: String = "",
    var favorites_count: Int = 0,//收藏量
    var state: Int = 0,          //视频状态 1-正常；2-下架|
    var video_is_end: Int = 0,   //是否完结 1-否；2-是|
    var last_episode_no: Int = 0,//最后一集：episode_no的值
    var video_id: Int = 0,


    var episode_no: String = "",
    var episode_title: String = "",
    var episode_img: String = "",
    var introduce: String = "",
    var tcplayer_file_id: String = "",
    var tcplayer_sign: String = "",


    var isAdv: Boolean = false,// 是不是广告
    var isRecommend: Boolean = false,// 是不是列表推荐的
    //用于区分viewPager的位置
    var viewPagerPosition: Int = -1,

    var time: Long = 0L,
    var none: Long = 0L,
) : SmartFragmentTypeExEntity() {

    /**
     * Only isAdv decides the type, so recommended entries still report VIDEO; the value is an
     * ordinal, so it depends on the enum's declaration order.
     */
    override fun getFragmentType(): Int {
        return if (isAdv) PageParamCons.VideoType.ADV.ordinal else PageParamCons.VideoType.VIDEO.ordinal
    }
}
