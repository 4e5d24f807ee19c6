/*
 * Tracks the recommend video now playing, starting as an empty VideoDetailBean rather than null.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.VideoDetailBean

class VideoViewModel : BaseViewModel() {

    // 推荐当前播放视频
    var currentRecommend: VideoDetailBean = VideoDetailBean()

}
