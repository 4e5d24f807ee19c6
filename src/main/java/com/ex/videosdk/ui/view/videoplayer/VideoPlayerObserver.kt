package com.ex.videosdk.ui.view.videoplayer

/**
 * Every callback has an empty default body, so an observer overrides only the events it handles.
 */
interface VideoPlayerObserver {

    //播放器初始化
    fun onPlayInit(){}
    //准备播放
    fun onPlayPrepare(){}
    //开始播放，视频名称
    fun onPlayBegin(name: String){}
    //缓冲中
    fun onPlayLoading(){}
    //播放器停止
    fun onPlayStop(){}
    //播放结束
    fun onPlayEvtEnd(){}
    //暂停播放
    fun onPlayPause(){}
    //播放进度回调 当前进度与总时长 可播放的时长
    fun onPlayProgress(current: Long, duration: Long,playable: Long){}


}
