package com.ex.videosdk.ui.view.videoplayer

import com.ex.videosdk.bean.VideoDetailBean

/**
 * Receives the player overlay taps. Every method has an empty default, so implementers override
 * only the events they handle.
 */
interface VideoClickCallBack {

    //返回上一页
    fun onBack(){}

    //收藏
    fun onCollect(videoInfo: VideoDetailBean){

    }
    //点赞
    fun onLike(videoInfo: VideoDetailBean){

    }

    //选集
    fun onViewAll(videoInfo: VideoDetailBean){

    }

    //快进
    fun onFastGo(){

    }


}
