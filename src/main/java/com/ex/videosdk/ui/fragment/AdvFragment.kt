/*
 * Hosts one native express ad inside a page whose video data arrives as a JSON string in the
 * fragment arguments. initView parses that data, picks the placement id from the recommend flag,
 * and starts an ad load whose listener keeps one returned ad view, destroys the others and puts
 * the kept one into layoutAdv. The lifecycle methods share the nativeExpressADView field: onResume
 * attaches it, onPause and onStop detach it, and onDestroyView detaches and destroys it. Exposure
 * callbacks report the placement, video id and eCPM through the view model.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.util.Log
import com.ex.videosdk.base.adapter.viewpage2.interf.SmartFragmentImpl
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentAdvBinding
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.pi.AdData
import com.qq.e.comm.util.AdError
import kotlin.random.Random

/**
 * Shown as a page of a pager adapter through SmartFragmentImpl, but initSmartFragmentData ignores
 * its bean, so the video data comes only from the arguments built by newInstance.
 */
class AdvFragment : BaseFragment<FragmentAdvBinding, HomeVideoViewModel>(),
    SmartFragmentImpl<VideoDetailBean> {

    /**
     * Parsed from the "videoDetail" argument in initView; until then it is null, and every
     * isRecommend check reads as false.
     */
    private var videoDetail: VideoDetailBean? = null

    /**
     * Created in initView and kept so the load request stays reachable while the listener waits
     * for results.
     */
    var nativeExpressAD: NativeExpressAD? = null

    /**
     * The one ad view this fragment keeps and shows; it is replaced on each onADLoaded and
     * destroyed in onDestroyView.
     */
    var nativeExpressADView: NativeExpressADView? = null

    /**
     * Set true in onResume and false in onPause and onStop, so it tracks whether the page is in
     * the resumed state.
     */
    var isVisibles = false

    override fun lazyLoadData() {

        // The tip shows only when isRecommend is true; a null videoDetail or a null or false flag
        // hides it.
        viewBinding.tvAdvTip.visibleOrGone(videoDetail?.isRecommend == true)
    }


    companion object {
        const val TAG = "AdvFragment"

        /**
         * Serializes the bean to JSON under the key "videoDetail"; initView reads the same key, so
         * the two must match.
         */
        fun newInstance(bean: VideoDetailBean): AdvFragment {
            val fragment = AdvFragment()
            val bundle = Bundle()
            bundle.putString(
                "videoDetail",
                bean.toJson()
            )
            fragment.arguments = bundle
            return fragment
        }


    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // A missing argument becomes an empty string before parsing, so getString never passes
        // null to jsonToBean.
        videoDetail = (arguments?.getString("videoDetail") ?: "").jsonToBean(
            VideoDetailBean::class.java
        )

        // Recommend pages use recommend_placement_id and other pages use play_placement_id, both
        // read from the current config value; onADExposure makes the same choice again when
        // reporting.
        nativeExpressAD =
            NativeExpressAD(requireContext(), ADSize(-1, -2),
                if (videoDetail?.isRecommend == true) appViewModel.config.value?.recommend_placement_id else appViewModel.config
                    .value?.play_placement_id,
                object : NativeExpressAD.NativeExpressADListener {
                    override fun onNoAD(error: AdError) {
                        val msg = String.format(
                            "onADError---->error code: %d, error msg: %s",
                            error.errorCode,
                            error.errorMsg
                        )
                        Log.i(
                            TAG,
                            msg
                        )
                    }

                    // Can run more than once for the same fragment, so any earlier view is
                    // destroyed before a new one is chosen.
                    override fun onADLoaded(adList: MutableList<NativeExpressADView>) {
                        Log.i(
                            TAG,
                            "onADLoaded: $adList"
                        )
                        // Picks one index from 0 until adList.size; for a list of 5, any index
                        // from 0 to 4 can be kept.
                        val random = Random.nextInt(adList.size)
                        if (nativeExpressADView != null) {
                            nativeExpressADView?.destroy()
                        }
                        nativeExpressADView = adList[random]
                        // Every ad except the chosen one is destroyed at once; with 5 ads and
                        // random = 2, the views at indices 0, 1, 3 and 4 are destroyed.
                        adList.filterIndexed { i, _ -> i != random }.forEach { it.destroy() }
                        // Clears the container so it holds only the new view and not a view from
                        // an earlier load.
                        if (viewBinding.layoutAdv.childCount > 0) {
                            if (nativeExpressADView != null) {
                                viewBinding.layoutAdv.removeAllViews()
                            }
                        }
                        // Rendering is requested before the view is attached; onRenderSuccess and
                        // onRenderFail only log the result.
                        nativeExpressADView?.render()
                        viewBinding.layoutAdv.addView(nativeExpressADView)
                        // A missing view or missing boundData counts as pattern 0, so no media
                        // listener is set.
                        val patternType: Int = nativeExpressADView?.boundData?.adPatternType ?: 0
                        // 2 is the video ad pattern
                        if (patternType == 2) {
                            // Each video callback only logs, and several of them add the player
                            // state read from the field, not from the callback argument.
                            nativeExpressADView?.setMediaListener(object :
                                NativeExpressMediaListener {
                                override fun onVideoInit(nativeExpressADView: NativeExpressADView) {
                                    Log.i(
                                        TAG,
                                        "onVideoInit: " + getVideoInfo(
                                            this@AdvFragment.nativeExpressADView!!.boundData.getProperty(
                                                AdData.VideoPlayer::class.java
                                            )
                                        )
                                    )
                                }

                                override fun onVideoLoading(nativeExpressADView: NativeExpressADView) {
                                    Log.i(
                                        TAG,
                                        "onVideoLoading"
                                    )
                                }

                                override fun onVideoCached(nativeExpressADView: NativeExpressADView) {
                                    Log.i(
                                        TAG,
                                        "onVideoCached"
                                    )
                                }

                                override fun onVideoReady(
                                    nativeExpressADView: NativeExpressADView,
                                    l: Long
                                ) {
                                    Log.i(
                                        TAG,
                                        "onVideoReady"
                                    )
                                }

                                override fun onVideoStart(nativeExpressADView: NativeExpressADView) {
                                    Log.i(
                                        TAG,
                                        "onVideoStart: " + getVideoInfo(
                                            this@AdvFragment.nativeExpressADView!!.boundData.getProperty(
                                                AdData.VideoPlayer::class.java
                                            )
                                        )
                                    )
                                }

                                override fun onVideoPause(nativeExpressADView: NativeExpressADView) {
                                    Log.i(
                                        TAG,
                                        "onVideoPause: " + getVideoInfo(
                                            this@AdvFragment.nativeExpressADView!!.boundData.getProperty(
                                                AdData.VideoPlayer::class.java
                                            )
                                        )
                                    )
                                }

                                override fun onVideoComplete(nativeExpressADView: NativeExpressADView) {
                                    Log.i(
                                        TAG,
                                        "onVideoComplete: " + getVideoInfo(
                                            this@AdvFragment.nativeExpressADView!!.boundData.getProperty(
                                                AdData.VideoPlayer::class.java
                                            )
                                        )
                                    )
                                }

                                override fun onVideoError(
                                    nativeExpressADView: NativeExpressADView,
                                    error: AdError
                                ) {
                                    Log.i(
                                        TAG,
                                        "onVideoError"
                                    )
                                }

                                override fun onVideoPageOpen(nativeExpressADView: NativeExpressADView) {
                                    Log.i(
                                        TAG,
                                        "onVideoPageOpen"
                                    )
                                }

                                override fun onVideoPageClose(nativeExpressADView: NativeExpressADView) {
                                    Log.i(
                                        TAG,
                                        "onVideoPageClose"
                                    )
                                }

                            })
                        }

                    }

                    override fun onRenderFail(nativeExpressADView: NativeExpressADView) {
                        Log.i(
                            TAG,
                            "onRenderFail"
                        )
                    }

                    override fun onRenderSuccess(nativeExpressADView: NativeExpressADView) {
                        Log.i(
                            TAG,
                            "onRenderSuccess"
                        )
                    }

                    override fun onADExposure(nativeExpressADView: NativeExpressADView) {
                        // The video id is empty when the selected recommend item is itself an ad;
                        // otherwise it is the id's toString, which gives "null" when there is no
                        // selection. The eCPM is converted the same way, so a missing view or
                        // boundData is sent as "null". The flag argument is "1" for recommend
                        // pages and "2" for others.
                        mViewModel.postAdExposure(
                            appViewModel.config.value?.medium_id ?: "",
                            if (videoDetail?.isRecommend == true) appViewModel.config.value?.recommend_placement_id ?: ""
                            else appViewModel.config.value?.play_placement_id ?: "",
                            if (appViewModel.selectRecommendVideoDetail.value?.isAdv == true) ""
                            else appViewModel.selectRecommendVideoDetail.value?.video_id.toString(),
                            this@AdvFragment.nativeExpressADView?.boundData?.getECPM().toString(),
                            if (videoDetail?.isRecommend == true) "1" else "2",
                            "1"
                        )

                        Log.i(
                            TAG,
                            "onADExposure"
                        )
                    }

                    override fun onADClicked(nativeExpressADView: NativeExpressADView) {
                        Log.i(
                            TAG,
                            "onADClicked"
                        )
                    }

                    override fun onADClosed(p0: NativeExpressADView) {
                        Log.i(
                            TAG,
                            "onADClosed"
                        )
                    }

                    override fun onADLeftApplication(nativeExpressADView: NativeExpressADView) {
                        Log.i(
                            TAG,
                            "onADLeftApplication"
                        )
                    }
                })
        // The option is set on the loader before loadAD, so it applies to the ads that the request
        // returns.
        val option = VideoOption.Builder()
            .setAutoPlayPolicy(1)
            .setAutoPlayMuted(false)
            .build()
        nativeExpressAD?.setVideoOption(option)
        // Starts the request; its results arrive only through the listener above, in onADLoaded or
        // onNoAD.
        nativeExpressAD?.loadAD(5)

    }

    /**
     * Builds a string such as {state:…,duration:…,position:…} from the player; returns null for a
     * null player, which the log lines then print as "null".
     */
    private fun getVideoInfo(videoPlayer: AdData.VideoPlayer?): String? {
        val builder = StringBuilder()
        if (videoPlayer != null) {
            builder.append("{")
            builder.append("state:" + videoPlayer.videoState)
            builder.append(",duration:" + videoPlayer.duration)
            builder.append(",position:" + videoPlayer.currentPosition)
            builder.append("}")
            return builder.toString()
        }
        return null
    }

    /**
     * Re-attaches the view that onPause or onStop detached. Removing any child first keeps the
     * container to one view, and adding a view that still has a parent would throw. If no ad has
     * loaded yet, nothing is added.
     */
    override fun onResume() {
        super.onResume()
        if (viewBinding.layoutAdv.childCount > 0) {
            if (nativeExpressADView != null) {
                viewBinding.layoutAdv.removeAllViews()
            }
        }
        nativeExpressADView?.let { viewBinding.layoutAdv.addView(it) }
        isVisibles = true

    }

    /**
     * Detaches the view without destroying it, so onResume can show the same ad again.
     */
    override fun onPause() {
        super.onPause()
        if (viewBinding.layoutAdv.childCount > 0) {
            if (nativeExpressADView != null) {
                viewBinding.layoutAdv.removeAllViews()
            }
        }
        isVisibles = false
    }

    /**
     * Detach only: onResume shows the same view again, and onDestroyView destroys it.
     */
    override fun onStop() {
        if (viewBinding.layoutAdv.childCount > 0) {
            if (nativeExpressADView != null) {
                viewBinding.layoutAdv.removeAllViews()
            }
        }
        isVisibles = false
        super.onStop()
    }

    /**
     * The view is removed from the container before it is destroyed. Because the field is not
     * cleared, a later onADLoaded on this instance would call destroy on the same view again.
     */
    override fun onDestroyView() {

        if (viewBinding.layoutAdv.childCount > 0) {
            if (nativeExpressADView != null) {
                viewBinding.layoutAdv.removeAllViews()
            }
        }
        nativeExpressADView?.destroy()
        super.onDestroyView()
    }

    /**
     * No observers are registered; all data comes from the arguments and the ad listener.
     */
    override fun createObserver() {

    }

    /**
     * Left empty, so a bean pushed by the adapter does not change videoDetail or the placement.
     */
    override fun initSmartFragmentData(bean: VideoDetailBean) {
    }

    /**
     * Always returns false for this page.
     */
    override fun isNavigation(): Boolean {
        return false;
    }
}
