/*
 * Holds state shared across screens: observable token, SDK config, header height, selected videos
 * and episode number, plus two plain fields, isTxVideoInit and homeCurrentFragment, which
 * observers cannot watch.
 */
package com.ex.videosdk.ui.viewmodel

import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.livedata.EventLiveData
import com.ex.videosdk.ui.PageParamCons

class AppViewModel : BaseViewModel() {

    var token: EventLiveData<String> = EventLiveData()

    var isTxVideoInit: Boolean = false

    var config: EventLiveData<SDKConfig> = EventLiveData()

    var homeHeadHeight = EventLiveData<Int>()

    // 当前选择的视频
    val selectVideoDetail = EventLiveData<VideoDetailBean>()

    var episodeNoNum = EventLiveData<Int>()

    // 点击的推荐视频
    val selectRecommendVideoDetail = EventLiveData<VideoDetailBean>()

    /**
     * Starts on Recommend until a caller changes it.
     */
    var homeCurrentFragment: PageParamCons.FragmentName = PageParamCons.FragmentName.Recommend

}
