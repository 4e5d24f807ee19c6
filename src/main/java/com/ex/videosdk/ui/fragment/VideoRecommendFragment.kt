package com.ex.videosdk.ui.fragment

import android.os.Bundle

import com.ex.videosdk.base.adapter.viewpage2.interf.SmartFragmentImpl
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentVideoRecomBinding
import com.ex.videosdk.ui.viewmodel.VideoViewModel
import com.tencent.rtmp.TXPlayInfoParams

class VideoRecommendFragment() : BaseFragment<FragmentVideoRecomBinding, VideoViewModel>(), SmartFragmentImpl<VideoDetailBean> {
    /**
     * initSmartFragmentData must assign this before initView runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recommendData: VideoDetailBean

    /***************************************************************    生命周期    ***********************************************************************/

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Autoplay is on here, so the video starts as soon as it is prepared, with no visibility
        // check.
        viewBinding.playRecommend.initVideoInform(recommendData).setAutoPlayer(true).playWithFileId(
            TXPlayInfoParams(
                appViewModel.config.value?.tcplayer_app_id?.toInt() ?: -1,
                recommendData.tcplayer_file_id,
                recommendData.tcplayer_sign
            )
        )
    }

    override fun lazyLoadData() {

    }

    /***************************************************************    初始化配置    ***********************************************************************/
    override fun isNavigation(): Boolean = false



    override fun onPause() {
        super.onPause()
        // Playback is paused here. onResume does not start it again.
        viewBinding.playRecommend.pause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun initData() {

    }

    /**
     * Only stores the bean. The player reads it later, in initView.
     */
    override fun initSmartFragmentData(bean: VideoDetailBean) {
        recommendData = bean
    }

    override fun createObserver() {

    }




}
