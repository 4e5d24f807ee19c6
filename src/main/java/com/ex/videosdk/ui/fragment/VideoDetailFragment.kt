/*
 * Shows one episode and plays it. The episode bean arrives as JSON in the arguments, is parsed in
 * onCreate, and supplies the cover image, the player's play info, and the like and collect
 * requests sent to HomeVideoViewModel. The isVisibles flag is set in onResume and cleared in
 * onPause, onStop and pauseVideo. It decides whether a prepared player resumes and seeks, and
 * whether like results are shown. onPause stores the playback position through RoomVideoUtils, and
 * playSeekTo reads it back once the player is prepared.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.databinding.DialogFollowCancelBinding
import com.ex.videosdk.databinding.FragmentVideoDetailBinding
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ui.view.videoplayer.VideoClickCallBack
import com.ex.videosdk.ui.view.videoplayer.VideoPlayerObserver
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ActivityMessenger
import com.ex.videosdk.util.RoomVideoUtils
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.tencent.rtmp.TXPlayInfoParams

class VideoDetailFragment : BaseFragment<FragmentVideoDetailBinding, HomeVideoViewModel>() {

    companion object {
        /**
         * Writes the bean as JSON under the key "videoDetail", which onCreate reads back, so the
         * two keys must stay the same.
         */
        fun newInstance(videoDetail: VideoDetailBean): VideoDetailFragment {
            val fragment = VideoDetailFragment()
            val bundle = Bundle()
            bundle.putString("videoDetail", videoDetail.toJson())
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built on first use and kept across shows because isDestroyOnDismiss(false); onDestroyView
     * destroys it, and the next view builds a new one.
     */
    private var followCancelPopup: BasePopupView? = null
    /**
     * Asks for confirmation before the favorites request with type "2" and an empty episode is
     * sent. onCollect sends that same request without asking when is_favorites is not 1.
     */
    private val dialogFollowCancel: BasePopupView get() = followCancelPopup ?: run {
        val binding = DialogFollowCancelBinding.inflate(layoutInflater)
        val popupView = CenterPopupViewEx(requireContext(), binding.root)
        binding.btnCancel.clickNoRepeat {
            popupView.dismiss()
        }
        binding.btnConfirm.clickNoRepeat {
            mViewModel.setVideoSetFavorites(videoDetail?.video_id.toString(), "", "2")
            popupView.dismiss()
        }
        XPopup.Builder(requireContext()).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false).hasShadowBg(true)
            .asCustom(popupView)
    }.also { followCancelPopup = it }

    private var videoDetail: VideoDetailBean? = null

    var isVisibles = false

    var roomVideoInfo: VideoInformDaoEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become an empty string before parsing. The parsed bean is what every
        // other method reads through videoDetail.
        val string = arguments?.getString("videoDetail") ?: ""
        videoDetail = string.jsonToBean<VideoDetailBean>(VideoDetailBean::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivCover.load(videoDetail?.episode_img ?: "")
    }

    // Resume from the stored position when the saved record is for the same episode
    private fun playSeekTo() {
        // The lookup uses only the video id, with 0 when there is no bean. The seek happens only
        // if the stored episodesNo matches this page's episode_no. For example, a record saved on
        // episode 3 makes no seek on the episode 4 page.
        roomVideoInfo = RoomVideoUtils.findVideoByVideoIdData(videoDetail?.video_id ?: 0)
        if (roomVideoInfo != null) {
            if (roomVideoInfo?.episodesNo == videoDetail?.episode_no?.toInt()) {
                // currentTime is the value that onPause stored from getCurrentTime(), cut to an
                // Int here.
                viewBinding.playerDetail.seekTo(roomVideoInfo?.currentTime?.toInt() ?: 0)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The app id comes from the shared app config and is -1 while the config is null. The file
        // id and signature come from the episode bean.
        viewBinding.playerDetail.playInfo =
            TXPlayInfoParams(
                (appViewModel.config.value)?.tcplayer_app_id?.toInt() ?: -1, videoDetail?.tcplayer_file_id,
                videoDetail?.tcplayer_sign
            )
        // With autoplay off, onPlayPrepare resumes only while isVisibles is true, so a page
        // prepared off screen stays paused.
        viewBinding.playerDetail.setAutoPlayer(false)
        viewBinding.playerDetail.setFastGoText(mViewModel.detailVideoRate)
        viewBinding.playerDetail.initVideoInform(videoDetail!!)
            .setVideoPlayerCallBack(object : VideoPlayerObserver {
                override fun onPlayPrepare() {
                    viewBinding.ivCover.gone()
                    if (isVisibles) {
                        viewBinding.playerDetail.resume()
                        playSeekTo()
                    }
                }
                override fun onPlayEvtEnd() {
                    // Ending playback is reported through the shared event view model, not handled
                    // here.
                    eventViewModel.detailVideoIsPlayEnd.value = true
                }
            }).setClickCallBack(object : VideoClickCallBack {
                override fun onBack() {
                    ActivityMessenger.finish(this@VideoDetailFragment)
                }

                override fun onFastGo() {
                    mViewModel.videoDetailRateClick.value = ""
                }

                override fun onLike(videoInfo: VideoDetailBean) {
                    mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), videoInfo.episode_no, "1")
                }

                override fun onCollect(videoInfo: VideoDetailBean) {
                    // is_favorites is kept up to date by the liveDataSetCollect observer, so this
                    // branch follows the latest result the server returned.
                    if (videoDetail?.is_favorites == 1) {
                        dialogFollowCancel.show()
                    } else {
                        mViewModel.setVideoSetFavorites(videoInfo.video_id.toString(), "", "2")
                    }
                }

                override fun onViewAll(videoInfo: VideoDetailBean) {
                    mViewModel.videoDetailViewAllClick.value = ""
                }
            })
        // Playback starts only after both callbacks are set, so the prepare event reaches the
        // observer above.
        viewBinding.playerDetail.playWithFileId(viewBinding.playerDetail.playInfo)
    }

    override fun lazyLoadData() {
        // Replaces the player observer with one that clears isClickDialogToNo after its first
        // prepare, so later lazy loads leave the observer alone. The click callback is not
        // touched.
        if (mViewModel.isClickDialogToNo) {
            viewBinding.playerDetail.setVideoPlayerCallBack(object : VideoPlayerObserver {
                override fun onPlayPrepare() {
                    viewBinding.ivCover.gone()
                    if (isVisibles) {
                        viewBinding.playerDetail.resume()
                        playSeekTo()
                    }
                    mViewModel.isClickDialogToNo = false
                }

                override fun onPlayEvtEnd() {
                    eventViewModel.detailVideoIsPlayEnd.value = true
                }
            })
        }
    }

    override fun createObserver() {
        mViewModel.liveDataSetLike.observe(viewLifecycleOwner) {
            // A like is for one episode: only the page in front shows it, not the other (or later) pages.
            if (isVisibles) viewBinding.playerDetail.setLike(it)
        }
        mViewModel.liveDataSetCollect.observe(viewLifecycleOwner) {
            // Unlike likes, a collect result is applied whether or not this page is in front, so
            // the bean stays correct for the next onCollect.
            videoDetail?.is_favorites = if (it) 1 else 0
            viewBinding.playerDetail.setCollect(it)
        }
    }

    override fun isNavigation() = true

    /**
     * isVisibles is cleared so that a later prepare will not resume playback. resumeVideo leaves
     * the flag unchanged, and only onResume sets it back to true.
     */
    fun pauseVideo() {
        isVisibles = false
        viewBinding.playerDetail.pause()
    }


    /**
     * Passes a rate chosen elsewhere to the player's fast-go label. initView sets the starting
     * value from detailVideoRate.
     */
    fun setFastGoText(rate: Float) {
        viewBinding.playerDetail.setFastGoText(rate)
    }

    fun resumeVideo() {
        viewBinding.playerDetail.resume()
    }

    override fun onResume() {
        super.onResume()
        isVisibles = true
    }

    override fun onStop() {
        super.onStop()
        viewBinding.playerDetail.pause()
        isVisibles = false
    }

    override fun onPause() {
        videoDetail?.apply {
            // The record holds the video id, user id, current position and episode number, which
            // is what playSeekTo compares and seeks to on the next visit.
            val roomVideoEntity = VideoInformDaoEntity(
                video_id.toLong(), BCVideoSDK.instance.userId.toLong(),
                viewBinding.playerDetail.getCurrentTime().toLong(), episode_no.toInt(), ""
            )
            RoomVideoUtils.insertVideoData(roomVideoEntity)
        }
        // The flag is cleared before super.onPause, so callbacks that arrive while pausing do not
        // resume the player.
        isVisibles = false
        super.onPause()
    }

    override fun onDestroyView() {
        followCancelPopup?.destroy()
        followCancelPopup = null
        // The player is stopped while viewBinding is still usable, before super.onDestroyView
        // runs.
        viewBinding.playerDetail.stop()
        super.onDestroyView()
    }
}
