/*
 * Shows one recommended video in a RecommendVideoPlayer, built from a VideoDetailBean passed as
 * JSON in the fragment arguments. newInstance writes the bean and position into the Bundle, and
 * onCreate reads them back. onViewCreated wires the callbacks and loads the video with autoplay
 * off. isVisibles follows the resumed state, and the prepare callback checks it, so a loaded video
 * starts only while this fragment is resumed. setCurrentVideoDetail swaps the video in place.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer
import com.ex.videosdk.ui.view.videoplayer.VideoClickCallBack
import com.ex.videosdk.ui.view.videoplayer.VideoPlayerObserver
import com.ex.videosdk.util.ActivityMessenger
import com.tencent.rtmp.TXPlayInfoParams

class VideoRecommYkFragment : Fragment() {
    /**
     * Parsed in onCreate and replaced by setCurrentVideoDetail; both onViewCreated and
     * setCurrentVideoDetail assert it is non-null with !!, so it must have parsed successfully.
     */
    private var videoDetail: VideoDetailBean? = null
    private var position = 0
    /**
     * True only between onResume and onPause; the onPlayPrepare observers read it to decide
     * whether to resume a freshly prepared video.
     */
    var isVisibles: Boolean = false
    private var videoPlayer: RecommendVideoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty string before parsing.
        val videoInfo = arguments?.getString("videoDetail") ?: ""
        videoDetail = videoInfo.jsonToBean(VideoDetailBean::class.java)
        position= arguments?.getInt("recommendPosition", 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView =
            inflater.inflate(R.layout.fragment_video_recomm, container, false)
        // Null until onCreateView, so every later player call uses ?. and does nothing before the
        // view exists.
        videoPlayer = contentView.findViewById(R.id.playerRecommend)
        return contentView
    }

    companion object {
        fun newInstance(
            position: Int,
            videoDetail: VideoDetailBean
        ): VideoRecommYkFragment {
            return VideoRecommYkFragment().apply {
                // These keys must match the ones read in onCreate; the bean is carried as JSON so
                // it is rebuilt from the retained arguments when the fragment is recreated.
                arguments = Bundle().apply {
                    putString("videoDetail", videoDetail.toJson())
                    putInt("recommendPosition", position)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With autoplay off, playback starts only through onPlayPrepare while isVisibles is true,
        // or through resumeVideo.
        videoPlayer?.setAutoPlayer(false)
        videoPlayer?.initVideoInform(videoDetail!!)
            ?.setVideoPlayerCallBack(object :VideoPlayerObserver{
                override fun onPlayPrepare() {
                    if (isVisibles) {
                        videoPlayer?.resume()
                    }
                }
            })
            ?.setClickCallBack(object : VideoClickCallBack {
                override fun onBack() {
                    ActivityMessenger.finish(this@VideoRecommYkFragment)
                }

                override fun onLike(videoInfo: VideoDetailBean) {

                }

                override fun onCollect(videoInfo: VideoDetailBean) {

                }

                override fun onFastGo() {

                }

                // Pauses first so the video stops before the detail list opens with the current
                // bean serialized as JSON.
                override fun onViewAll(videoInfo: VideoDetailBean) {
                    videoPlayer?.pause()
                    BCVideoSDK.instance.jumpVideoDetailList(this@VideoRecommYkFragment,videoDetail.toJson())
                }

            })

        // When the shared config or its app id is not available yet, -1 is passed as the app id,
        // together with this video's file id and signature.
        videoPlayer?.playWithFileId(
            TXPlayInfoParams(
                appViewModel.config.value?.tcplayer_app_id?.toInt() ?: -1,
                videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )
        )
    }


    fun pauseVideo() {
        videoPlayer?.pause()
    }

    /**
     * 当前选中的视频
     */
    fun setCurrentVideoDetail(selectVideoInfo: VideoDetailBean) {
        // Stops the old video first, and assigns playInfo before the chain below, because its
        // playWithFileId reads playInfo back.
        videoDetail=selectVideoInfo
        videoPlayer?.stop()
        videoPlayer?.playInfo =
            TXPlayInfoParams(
                appViewModel.config.value?.tcplayer_app_id?.toInt() ?: -1,
                videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )

        // Re-registers the prepare observer so the new video also resumes only while this fragment
        // is resumed; if videoPlayer is null, the safe-call chain is skipped, including the
        // playInfo read.
        videoPlayer?.initVideoInform(videoDetail!!)?.setVideoPlayerCallBack(object :
            VideoPlayerObserver {
            override fun onPlayPrepare() {
                if (isVisibles) {
                    videoPlayer?.resume()
                }
            }
        })
            ?.playWithFileId(videoPlayer?.playInfo!!)



    }

    fun resumeVideo() {
        videoPlayer?.resume()
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true
    }

    override fun onPause() {
        super.onPause()
        // Cleared so a video that finishes preparing while the fragment is paused stays paused.
        isVisibles = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback as the player's view is torn down.
        videoPlayer?.stop()
    }

}
