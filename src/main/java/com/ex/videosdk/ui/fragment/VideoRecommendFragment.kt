/*
 * Shows one recommended video as a page, with its bean supplied through initSmartFragmentData
 * before initView runs. initView loads the video by file id with autoplay off. The fragment's
 * resume and pause then start and stop playback, so only the page in front plays.
 */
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
     * Must be set by initSmartFragmentData before initView reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recommendData: VideoDetailBean

    /***************************************************************    生命周期    ***********************************************************************/

    override fun initView(savedInstanceState: Bundle?) {
        // When the shared config has no player app id yet, the load below passes -1 with this
        // bean's file id and signature.
        super.initView(savedInstanceState)
        // Autoplay is off: only the page in front (resumed) plays.
        viewBinding.playRecommend.initVideoInform(recommendData).setAutoPlayer(false).playWithFileId(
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
        // The page left (or the hidden screen) pauses; the page in front plays again on resume.
        viewBinding.playRecommend.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the video that initView prepared without autoplay, matching the pause in
        // onPause.
        viewBinding.playRecommend.resume()
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun initData() {

    }

    /**
     * Only stores the bean; the player reads it later in initView.
     */
    override fun initSmartFragmentData(bean: VideoDetailBean) {
        recommendData = bean
    }

    override fun createObserver() {

    }




}
