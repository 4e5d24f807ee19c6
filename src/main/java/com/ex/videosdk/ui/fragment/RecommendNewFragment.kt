/*
 * Shows recommended videos in a vertical pager, one child fragment per page, loaded page by page
 * from HomeVideoViewModel and padded with ad entries at a configured interval. Selecting a page
 * drives playback: the previous page's player pauses, and the new one resumes only while the home
 * screen reports Recommend as current. Reaching the second-to-last page asks for the next page of
 * data. currentPlayingPosition is read by the page callback, the observers and the lifecycle
 * hooks; it stays -1 until the first page is selected, and lookups check for that.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.databinding.FragmentRecommendNewBinding
import com.ex.videosdk.ext.loadServiceInit
import com.ex.videosdk.ext.showEmpty
import com.ex.videosdk.ext.showError
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.adapter.VideoRecommendPagerAdapter
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.RoomVideoUtils

class RecommendNewFragment : BaseFragment<FragmentRecommendNewBinding, HomeVideoViewModel>() {

    //当前播放的位置
    private var currentPlayingPosition: Int = -1
    /**
     * Starts empty and is filled only by the recommend-list observer, so the pager shows nothing
     * until the first result arrives.
     */
    private val mAdapter by lazy {
        VideoRecommendPagerAdapter(mActivity, mutableListOf())
    }

    companion object {
        @JvmStatic
        fun newInstance(): RecommendNewFragment {
            return RecommendNewFragment()
        }
    }


    override fun lazyLoadData() {
        // Passing true marks the request as a refresh, so the observer replaces the whole list
        // instead of appending to it.
        mViewModel.getRecommendList(true)

    }

    override fun isNavigation(): Boolean = false
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //初始化状态布局管理类
        loadsir = loadServiceInit(200, viewBinding.vpRecommend) {
            //点击重试时触发的操作
            mViewModel.getRecommendList(true)

        }
        viewBinding.refreshRecommend.setOnRefreshListener {
            mViewModel.getRecommendList(true)
        }
        // Keeps three pages on each side built, so the pause and resume lookups can still find
        // nearby page fragments.
        viewBinding.vpRecommend.offscreenPageLimit = 3
        viewBinding.vpRecommend.adapter = mAdapter
        viewBinding.vpRecommend.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewBinding.vpRecommend.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val videoDetailBean = mAdapter.videoDetailList[position]
                appViewModel.selectRecommendVideoDetail.value = videoDetailBean
                getVideoRecommFragment(currentPlayingPosition)?.pauseVideo()
                if (appViewModel.homeCurrentFragment == PageParamCons.FragmentName.Recommend) {
                    //当前是推荐页时，播放选中的视频
                    getVideoRecommFragment(position)?.resumeVideo()
                }
                currentPlayingPosition = position
                val list = mAdapter.videoDetailList
                //最后两个开始请求下一页的数据，这样当用户查看到倒数第二个的时候，后面的数据也加载出来了
                if (position == list.size - 2) {
                    mViewModel.getRecommendList(false)
                }
            }
        })


    }

    override fun createObserver() {
        mViewModel.liveDataRecommendList.observe(viewLifecycleOwner) { state ->
            viewBinding.refreshRecommend.isRefreshing = false
            state.run {
                if (isSuccess) {
                    if (state.isFirstEmpty) {
                        //列表第一页无数据
                        loadsir.showEmpty()
                        return@observe
                    }
                    // A refresh replaces the list with the ad-padded data. A later page is
                    // appended instead.
                    if (isRefresh) {

                        mAdapter.setData(setAdvData(listData))
                        // A shorter list leaves no playing position past its end.
                        currentPlayingPosition = minOf(currentPlayingPosition, mAdapter.videoDetailList.lastIndex)

                        loadsir.showSuccess()
                    } else {
                        // When no more pages follow, the last page is appended without ads.
                        // setAdvData counts from index 0 within each page, so ads are spaced per
                        // page.
                        if (!hasMore) {
                            mAdapter.addData(listData)
                        } else {
                            mAdapter.addData(setAdvData(listData))
                        }

                        loadsir.showSuccess()
                    }

                } else {
                    // Errors on later pages leave the current list on screen. Only a failed
                    // refresh switches to the error layout.
                    if (isRefresh) {
                        loadsir.showError(errMessage)
                    }
                }
            }
        }
        appViewModel.homeHeadHeight.observe(viewLifecycleOwner,{
            // Moves the refresh spinner down by the header height, so it is not hidden behind the
            // header.
            viewBinding.refreshRecommend.setProgressViewOffset(true,0,it)
        })
        appViewModel.selectVideoDetail.observe(viewLifecycleOwner) {
            // The adapter's copy is kept in step with the detail chosen elsewhere, so later page
            // changes and the play-end jump use it. Before any page is selected there is no copy.
            if (currentPlayingPosition >= 0) mAdapter.videoDetailList[currentPlayingPosition] = it
            getVideoRecommFragment(currentPlayingPosition)?.setCurrentVideoDetail(it)

        }
        eventViewModel.recommendVideoIsPlayEnd.observe(viewLifecycleOwner) {
            if (it) {
                // Opens the detail list with the current entry as JSON, or with an empty string if
                // toJson gives null.
                BCVideoSDK.instance.jumpVideoDetailList(
                    this,
                    mAdapter.videoDetailList[currentPlayingPosition].toJson() ?: "", true
                )
            }
        }
        appViewModel.selectRecommendVideoDetail.observe(viewLifecycleOwner, {
            val selectVideoDetail = appViewModel.selectVideoDetail.value
            // Resets the episode number to 0 unless the newly shown recommendation is the same
            // video as selectVideoDetail.
            if (!(selectVideoDetail != null && it.video_id == selectVideoDetail.video_id)) {
                appViewModel.episodeNoNum.value = 0
            }
        })
    }

    /**
     * Worked example: with recommend_ad_gap 3 and items a to f, the result is a b c AD d e f.
     * Index 0 never gets an ad before it. A gap of 0 or a missing config adds no ads.
     */
    private fun setAdvData(videoDetailList: List<VideoDetailBean>): MutableList<VideoDetailBean> {
        val videoDetailListTemp = mutableListOf<VideoDetailBean>()
        videoDetailList.forEachIndexed { index, videoDetailBean ->
            //设置广告
            if (appViewModel.config.value?.recommend_ad_gap ?: 0 > 0) {
                //按配置的间隔插入一条广告
                if (index % (appViewModel.config.value?.recommend_ad_gap ?: 0) == 0 && index != 0) {
                    videoDetailListTemp.add(VideoDetailBean(isAdv = true, isRecommend = true))
                }
            }
            videoDetailListTemp.add(videoDetailBean)


        }
        return videoDetailListTemp
    }


    override fun dismissLoading() {

    }

    override fun onPause() {
        Log.i("y7k", "onPause: new")
        super.onPause()
        //暂停当前rv里面的播放器
        if (currentPlayingPosition >= 0) {
            val play = getVideoRecommFragment(currentPlayingPosition)
            play?.pauseVideo()
            // Saves playback progress through RoomVideoUtils: video id, user id, the player's
            // current time and the episode number. Values taken from selectRecommendVideoDetail
            // fall back to 0 when absent.
            val videoRecommFragment = getVideoRecommFragment(currentPlayingPosition)
            videoRecommFragment?.let {
                RoomVideoUtils.insertVideoData(
                    VideoInformDaoEntity(
                        appViewModel.selectRecommendVideoDetail.value?.video_id?.toLong() ?: 0,
                        BCVideoSDK.instance.userId.toLong(),
                        it.getCurrentTime().toLong(),
                        appViewModel.selectRecommendVideoDetail.value?.episode_no?.toInt() ?: 0,
                        ""
                    )
                )
            }

        }
    }

    override fun onResume() {
        super.onResume()
        Log.i("y7k", "onResume: new")
        if (currentPlayingPosition >= 0) {
            // Resumes only while Recommend is the current home tab, so returning to the app on
            // another tab stays silent.
            if (appViewModel.homeCurrentFragment == PageParamCons.FragmentName.Recommend) {
                getVideoRecommFragment(currentPlayingPosition)?.resumeVideo()
            }
        }
    }

    /**
     * Returns null for -1, for ad entries and when no matching fragment exists. It searches the
     * activity's fragment manager using the tag "f" plus the adapter's item id for that position.
     */
    private fun getVideoRecommFragment(position: Int): VideoRecommFragment? {
        var f: VideoRecommFragment? = null
        if (position >= 0) {
            if (!mAdapter.videoDetailList[position].isAdv) {
                val fragment = mActivity.supportFragmentManager
                    .findFragmentByTag("f" + mAdapter.getItemId(position))
                if (fragment is VideoRecommFragment) {
                    f = fragment
                }
            }

        }
        return f
    }
    override fun showLoading(message: String) {
    }


}
