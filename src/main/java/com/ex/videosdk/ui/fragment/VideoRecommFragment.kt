/*
 * Shows one recommended video inside a paged feed. onCreate parses the video and its position from
 * the arguments. onViewCreated binds the video to the player, starts loading it by file id and
 * shows a cover image until the player reports it is prepared. Playback resumes only when this
 * page is resumed and the home tab is Recommend, and each resume seeks to the time saved in the
 * local Room record. The host drives the page through pauseVideo, setCurrentVideoDetail,
 * resumeVideo and getCurrentTime, and like and follow answers arrive through view-model observers.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.databinding.DialogFollowCancelBinding
import com.ex.videosdk.databinding.FragmentVideoRecommBinding
import com.ex.videosdk.ext.util.getScreenWidth
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.view.videoplayer.VideoClickCallBack
import com.ex.videosdk.ui.view.videoplayer.VideoPlayerObserver
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ActivityMessenger
import com.ex.videosdk.util.RoomVideoUtils
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.tencent.rtmp.TXPlayInfoParams

class VideoRecommFragment : BaseFragment<FragmentVideoRecommBinding, HomeVideoViewModel>() {

    private var position = 0
    /**
     * Set by playSeekTo from RoomVideoUtils; it stays null when no record is stored for this
     * video_id.
     */
    var roomVideoInfo: VideoInformDaoEntity? = null

    companion object {
        /**
         * The video travels as a JSON string under "videoDetail" so it survives fragment
         * recreation. onCreate reads it back, and the keys here must match the keys read there.
         */
        fun newInstance(position: Int, videoDetail: VideoDetailBean): VideoRecommFragment {
            val fragment = VideoRecommFragment()
            val args = Bundle()
            val videoDetailJson = videoDetail.toJson()
            args.putString("videoDetail", videoDetailJson)
            args.putInt("recommendPosition", position)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * True from onResume until onPause, onStop or pauseVideo. onPlayPrepare checks it before it
     * resumes playback.
     */
    var isVisibles = false
    /**
     * Set after the near-end toast has shown, and nothing here resets it, so the toast appears at
     * most once per fragment instance, even across setCurrentVideoDetail.
     */
    var isShowToast = false
    /**
     * Built on first use and kept across dismissals by isDestroyOnDismiss(false); onDestroyView
     * releases it, and the next view builds a new one.
     */
    private var followCancelPopup: BasePopupView? = null
    /**
     * Confirming sends a type "2" favorites request with an empty episode. That is the same call
     * onCollect makes for an unfollowed video, and liveDataSetCollect reports the result.
     */
    private val dialogFollowCancel: BasePopupView get() = followCancelPopup ?: run {
        //首次使用时才创建
        val binding = DialogFollowCancelBinding.inflate(layoutInflater)
        val dialog = CenterPopupViewEx(
            requireContext(),
            binding.root
        )
        binding.btnCancel.clickNoRepeat {
            dialog.dismiss()
        }
        binding.btnConfirm.clickNoRepeat {
            mViewModel.setVideoSetFavorites(
                videoDetail?.video_id.toString()
                , "", "2"
            )
            dialog.dismiss()
        }
        XPopup.Builder(requireContext()).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false).hasShadowBg(true)
            .asCustom(dialog)
    }.also { followCancelPopup = it }

    override fun isNavigation(): Boolean {
        return false
    }

    /**
     * setCurrentVideoDetail replaces this object and the observers update is_favorites in place.
     * The click callbacks read this field, so they always act on the current video.
     */
    internal var videoDetail: VideoDetailBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoDetailJson = arguments?.getString("videoDetail") ?: ""
        videoDetail = videoDetailJson.jsonToBean(VideoDetailBean::class.java)
        // When there are no arguments, position falls back to 0.
        position = arguments?.getInt("recommendPosition", 0) ?: 0
    }

    override fun lazyLoadData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Autoplay is turned off, so playback begins only when onPlayPrepare calls resumeVideo
        // after checking visibility and the current home tab.
        viewBinding.playerRecommend.setAutoPlayer(false)
        // This throws if the "videoDetail" argument was missing or could not be parsed.
        viewBinding.playerRecommend.initVideoInform(videoDetail!!)
            .setVideoPlayerCallBack(object : VideoPlayerObserver {
                override fun onPlayPrepare() {
                    viewBinding.ivCover.gone()
                    if (isVisibles && appViewModel.homeCurrentFragment == PageParamCons.FragmentName.Recommend) {
                        resumeVideo()
                    }
                }

                override fun onPlayEvtEnd() {
                    //播放完毕
                    eventViewModel.recommendVideoIsPlayEnd.value = true
                }

                override fun onPlayProgress(current: Long, duration: Long, playable: Long) {
                    // This matches only when exactly 2 remains, in the player's units. For
                    // example, duration 120 and current 118 shows the toast, but a progress tick
                    // that jumps from 117 to 119 skips it.
                    if ((duration - current) == 2L) {
                        if (!isShowToast) {
                            //快结束时提示一下
                            ToastUtil.show("即将为您自动播放下一集")
                            isShowToast = true
                        }
                    }
                }
            }).setClickCallBack(object : VideoClickCallBack {
                override fun onBack() {
                    ActivityMessenger.finish(this@VideoRecommFragment)
                }

                override fun onFastGo() {

                }

                override fun onLike(videoInfo: VideoDetailBean) {
                    mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), videoInfo.episode_no, "1")
                }

                override fun onCollect(videoInfo: VideoDetailBean) {
                    // The choice comes from this page's videoDetail flag, not from videoInfo. An
                    // already-followed video asks for confirmation first, while an unfollowed one
                    // is followed at once.
                    if (videoDetail?.is_favorites == 1) {
                        dialogFollowCancel.show()
                    } else {
                        mViewModel.setVideoSetFavorites(
                            videoInfo.video_id.toString(),
                            "",
                            "2"
                        )
                    }
                }

                override fun onViewAll(videoInfo: VideoDetailBean) {
                    // The player is paused before the detail list opens so the video does not keep
                    // playing underneath it.
                    viewBinding.playerRecommend.pause()
                    BCVideoSDK.instance
                        .jumpVideoDetailList(this@VideoRecommFragment,videoDetail.toJson(),true)

                }
            })
        // The app id comes from the shared config and falls back to -1 when the config or the id
        // is absent.
        viewBinding.playerRecommend.playWithFileId(
            TXPlayInfoParams(
                appViewModel.config.value?.tcplayer_app_id?.toInt() ?: -1,
                videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )
        )

        // 加载封面图
        viewBinding.ivCover.load(videoDetail?.episode_img ?: "", mActivity.getScreenWidth())
    }

    /**
     * Looks the video up by video_id as a Long, using 0 when there is none, and seeks to the
     * stored currentTime truncated to Int. Nothing happens when there is no record.
     */
    private fun playSeekTo() {
        //断点续播
        roomVideoInfo = RoomVideoUtils.findVideoByVideoIdData(videoDetail?.video_id?.toLong() ?: 0L)
        Log.i("y7k", "playSeekTo:${roomVideoInfo == null} ")
        if (roomVideoInfo != null) {
            viewBinding.playerRecommend.seekTo(roomVideoInfo?.currentTime?.toInt() ?: 0)
        }
    }

    override fun createObserver() {
        appViewModel.selectVideoDetail.observe(viewLifecycleOwner) {
            // Only updates that carry this page's video_id are applied. Updates for other videos
            // in the feed are ignored.
            if (videoDetail != null && videoDetail?.video_id == it.video_id) {
                // onCollect reads the follow state from videoDetail.
                videoDetail?.is_favorites = it.is_favorites
                viewBinding.playerRecommend.initVideoInform(it)
            }
        }
        mViewModel.liveDataSetLike.observe(viewLifecycleOwner) {
            //点赞，不需要刷新数据
            // All pages share the activity's view model: only the page in front takes the answer.
            if (isResumed) viewBinding.playerRecommend.setLike(it!!)
        }
        mViewModel.liveDataSetCollect.observe(viewLifecycleOwner) {
            //收藏，不需要刷新数据
            if (!isResumed) return@observe
            // The flag is mirrored here so the next onCollect picks the confirm dialog or the
            // direct follow correctly.
            videoDetail?.is_favorites = if (it) 1 else 0
            if (it) ToastUtil.show("已添加至追剧，可在【首页-在追】查看所有在追剧") else ToastUtil.show("取消收藏")
            viewBinding.playerRecommend.setCollect(it)
        }
    }

    /**
     * Clearing isVisibles also stops a later onPlayPrepare from resuming playback.
     */
    fun pauseVideo() {
        isVisibles = false
        viewBinding.playerRecommend.pause()
    }

    /**
     * Swaps the video in place without recreating the fragment. It must run after onViewCreated,
     * because it uses viewBinding. Only the player observer is replaced; the click callback set in
     * onViewCreated stays and reads the updated videoDetail.
     */
    fun setCurrentVideoDetail(selectVideoInfo: VideoDetailBean) {
        videoDetail = selectVideoInfo
        viewBinding.playerRecommend.playInfo =
            TXPlayInfoParams(
                appViewModel.config.value?.tcplayer_app_id?.toInt() ?: -1,
                videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )
        viewBinding.playerRecommend.initVideoInform(videoDetail!!)
            .setVideoPlayerCallBack(object : VideoPlayerObserver {
                override fun onPlayPrepare() {
                    viewBinding.ivCover.gone()
                    if (isVisibles && appViewModel.homeCurrentFragment == PageParamCons.FragmentName.Recommend) {
                        resumeVideo()
                    }
                }

                override fun onPlayEvtEnd() {
                    //播放完毕
                    eventViewModel.recommendVideoIsPlayEnd.value = true
                }

                override fun onPlayProgress(current: Long, duration: Long, playable: Long) {
                    if ((duration - current) == 2L) {
                        if (!isShowToast) {
                            //快结束时提示一下
                            ToastUtil.show("即将为您自动播放下一集")
                            isShowToast = true
                        }
                    }
                }
            }).playWithFileId(viewBinding.playerRecommend.playInfo)

    }

    /**
     * Each call seeks back to the stored time when a record exists, including a resume after a
     * plain pause.
     */
    fun resumeVideo() {
        viewBinding.playerRecommend.resume()
        playSeekTo()
    }

    /**
     * Delegates to the player view. The host can read this value, for example to save a resume
     * point.
     */
    fun getCurrentTime(): Float {
        return viewBinding.playerRecommend.getCurrentTime()
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true
    }

    /**
     * The video keeps playing through onPause; only onStop and pauseVideo pause it.
     */
    override fun onPause() {
        isVisibles = false
        //不暂停视频 如果需要，完全隐藏后可以暂停
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.playerRecommend.pause()
        isVisibles = false
    }

    /**
     * The player is stopped and the popup destroyed before super, while viewBinding is still
     * valid. Clearing the field lets dialogFollowCancel build a fresh popup for the next view.
     */
    override fun onDestroyView() {
        viewBinding.playerRecommend.stop()
        followCancelPopup?.destroy()
        followCancelPopup = null
        super.onDestroyView()
    }

}
