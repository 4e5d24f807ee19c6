/*
 * Shows one video in a detail list page. newInstance parses a JSON string into VideoDetailBean and
 * stores it through initSmartFragmentData before any view exists, so videoDetailData is already
 * set when initView runs. initView sets up the player view with that bean, an autoplay flag and
 * callbacks. lazyLoadData then starts playback by file id. The lifecycle methods pause, resume and
 * reset the same player, and each speed tap builds a fresh bottom popup over the shared
 * fastGoList.
 */
package com.ex.videosdk.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.adapter.viewpage2.interf.SmartFragmentImpl
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.DialogFastGoBinding
import com.ex.videosdk.databinding.FragmentVideoDetailListBinding
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.activity.VideoDetailListActivity
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.adapter.dialog.AdapterDialogFastGo
import com.ex.videosdk.ui.view.videoplayer.VideoClickCallBack
import com.ex.videosdk.ui.view.videoplayer.VideoPlayerObserver
import com.ex.videosdk.ui.viewmodel.VideoViewModel
import com.ex.videosdk.util.ActivityMessenger
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.tencent.rtmp.TXPlayInfoParams

class VideoDetailListFragment :
    BaseFragment<FragmentVideoDetailListBinding, VideoViewModel>(),
    SmartFragmentImpl<VideoDetailBean> {
    /**
     * Must be set through initSmartFragmentData before initView or lazyLoadData, or reading this
     * lateinit property throws.
     */
    lateinit var videoDetailData: VideoDetailBean
    /**
     * Playback rates offered in the speed dialog; the dialog adapter and the click handler share
     * this list, so isSelect flags changed here show up in the grid.
     */
    val fastGoList = mutableListOf(
        SelectFastGoBean(rate = 0.75f),
        SelectFastGoBean(rate = 1.0f),
        SelectFastGoBean(rate = 1.25f),
        SelectFastGoBean(rate = 1.5f),
        SelectFastGoBean(rate = 2.0f)
    )
    /**
     * Holds the latest speed popup so that the close button and an item click can dismiss it; each
     * onFastGo replaces it.
     */
    var dialogFastGo: BottomPopupViewEx? = null
    var isAutoPlay = false
    lateinit var recommendVideoInfo: VideoDetailBean
    /**
     * The unchecked cast throws ClassCastException if this fragment is attached to any other
     * activity.
     */
    private val attachActivity: VideoDetailListActivity get() = mActivity as VideoDetailListActivity
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Read from the host activity on every initView, after the fragment is attached.
        recommendVideoInfo =  attachActivity.getRecommendVideoInfo()
        // Autoplay is on only for the first episode: episode_no "1" gives true, while "2" gives
        // false and leaves starting to onPlayPrepare.
        isAutoPlay = videoDetailData.episode_no=="1"
        viewBinding.playDetail
            .initVideoInform(videoDetailData)
            .setAutoPlayer(isAutoPlay)
            .setVideoPlayerCallBack(object : VideoPlayerObserver {
                override fun onPlayPrepare() {
                    //非自动播放需手动开始播放
                    if (!isAutoPlay)
                        viewBinding.playDetail.resume()
                }

                override fun onPlayEvtEnd() {

                }

            }).setClickCallBack(object : VideoClickCallBack {
                override fun onLike(videoInfo: VideoDetailBean) {

                }

                override fun onCollect(videoInfo: VideoDetailBean) {

                }

                override fun onViewAll(videoInfo: VideoDetailBean) {

                }

                override fun onBack() {
                    ActivityMessenger.finish(this@VideoDetailListFragment)
                }

                override fun onFastGo() {
                    // Five columns match the five rates in fastGoList, so all choices fit in one
                    // row with 15dp spacing.
                    val itemDecoration = GridSpacingItemDecoration(5, 15.getDp2px(), true)
                    val itemBinding = DialogFastGoBinding.inflate(layoutInflater)
                    val adapter= AdapterDialogFastGo(fastGoList)
                    itemBinding.ivClose.clickNoRepeat {
                        dialogFastGo?.dismiss()
                    }
                    itemBinding.recDialogFastGo.init(
                        GridLayoutManager(requireContext(), 5),
                        adapter
                    )
                    itemBinding.recDialogFastGo.addItemDecoration(itemDecoration)
                    // The chosen rate goes to the player text, with 1f used if the adapter has no
                    // item at that position.
                    adapter.setOnDebouncedItemClick { _, _, position ->
                        viewBinding.playDetail.setFastGoText(adapter.getItem(position)?.rate?:1f)
                        // All flags are cleared first, so the toggle below leaves exactly one rate
                        // selected: tapping 1.5 after 2.0 leaves only 1.5 marked.
                        for(fastBean in fastGoList){
                            fastBean.isSelect = false
                        }
                        fastGoList[position].isSelect = !fastGoList[position].isSelect
                        // Two rows can change, the old choice and the new one, so the whole grid
                        // is refreshed.
                        adapter.notifyDataSetChanged()
                        ToastUtil.show("已切换至" + adapter.getItem(position)?.rate.toString() + "倍速播放")
                        dialogFastGo?.dismiss()
                    }
                    // A new popup is built on every tap, and isDestroyOnDismiss(true) lets each
                    // one be discarded once it is closed.
                    dialogFastGo = BottomPopupViewEx(requireContext(), itemBinding.root)
                    XPopup.Builder(requireContext())
                          .isDestroyOnDismiss(true)
                          .dismissOnTouchOutside(true)
                          .hasShadowBg(false)
                          .asCustom(dialogFastGo)
                          .show()

                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so playback stops whenever the fragment leaves the foreground.
        viewBinding.playDetail.pause()
        Log.i("y9k",hashCode().toString()+"onPause: "+viewBinding.playDetail.hashCode())
    }


    override fun onResume() {
        super.onResume()
        viewBinding.playDetail.resume()
    }
    override fun lazyLoadData() {
        // Playback starts here and not in initView; the player was set up there with the bean and
        // the autoplay flag.
        viewBinding.playDetail.playWithFileId(
            TXPlayInfoParams(
                (appViewModel.config.value?.tcplayer_app_id?.toInt()?:-1),
                videoDetailData.tcplayer_file_id,
                videoDetailData.tcplayer_sign
            )
        )
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    override fun isNavigation() = false


    /**
     * Only stores the bean; newInstance calls it right after construction, so it runs before any
     * lifecycle callback.
     */
    override fun initSmartFragmentData(bean: VideoDetailBean) {
        videoDetailData = bean
    }
    companion object {
        @JvmStatic
        fun newInstance(recommendInfo: String) = VideoDetailListFragment().apply {
            // The bundle stays empty, and the video data lives only in the videoDetailData field.
            arguments = Bundle()
            initSmartFragmentData(recommendInfo.jsonToBean(VideoDetailBean::class.java))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i("y9k",hashCode().toString()+"onAttach: ")
    }

    override fun onStart() {
        Log.i("y9k",hashCode().toString()+"onStart: ")
        super.onStart()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.i("y9k",hashCode().toString()+"onActivityCreated: ")
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStop() {
        Log.i("y9k",hashCode().toString()+"onStop: "+viewBinding.playDetail.hashCode())
        super.onStop()
    }

    override fun onDestroyView() {
        Log.i("y9k",hashCode().toString()+"onDestroyView: "+viewBinding.playDetail.hashCode())
        // Resetting before super.onDestroyView releases the player while the binding is still
        // reachable.
        viewBinding.playDetail.reset()
        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.i("y9k",hashCode().toString()+"onDestroy: "+viewBinding.playDetail.hashCode())
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        Log.i("y9k",hashCode().toString()+"onDetach: "+viewBinding.playDetail.hashCode())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i("y9k",hashCode().toString()+"onCreateView: ")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("y9k",hashCode().toString()+"onViewCreated: "+viewBinding.playDetail.hashCode())
    }
}
