/*
 * Groups one-off signals between screens, such as backgrounding, playback completion, ad init and
 * collect events, each held as EventLiveData.
 */
package com.ex.videosdk.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.livedata.EventLiveData

class EventViewModel : BaseViewModel() {

    // app是否后台
    val appIsBackgroundEvent = EventLiveData<Boolean>()

    /**
     * Unlike the event fields, this is a plain MutableLiveData holding the current video detail.
     */
    val currentVideoDetailInfo = MutableLiveData<VideoDetailBean>()

    // 推荐视频播放完成
    val recommendVideoIsPlayEnd = EventLiveData<Boolean>()
    // 详情视频播放完成
    val detailVideoIsPlayEnd = EventLiveData<Boolean>()

    // 广告初始化成功
    val advInitSuccess = EventLiveData<Boolean>()

    var chasingEmptyClick = EventLiveData<Boolean>()

    // 视频详情收藏事件
    val videoDetailCollect = EventLiveData<Boolean>()
}
