/*
 * Holds shared key strings and two enums that tag home tabs and video item kinds with a display
 * title and a numeric type.
 */
package com.ex.videosdk.ui

object PageParamCons {

    const val VIDEODETAIL = "videoDetail"
    const val MENU_ID = "menuId"
    const val VIDEO_INFO = "VideoId"

    const val ISFROMRECOMMEND = "isFromRecommend"
    const val RECOMMENDPOSITION = "recommendPosition"
    const val ADVPOSITION = "advPosition"


    /**
     * In the home fragment only TV.ordinal is read.
     */
    enum class FragmentName(name:String,type:Int) {
        Recommend("推荐",0),TV("剧单",1),Chasing("在追",2)
    }

    enum class VideoType(name:String,type:Int){
        VIDEO("视频",0),ADV("广告",1)
    }

}
