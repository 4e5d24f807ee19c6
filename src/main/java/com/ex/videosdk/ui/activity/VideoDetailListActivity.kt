/*
 * Shows the entries of one video as a vertical pager of fragments, with video entries and advert
 * entries mapped to separate fragment classes. The video arrives as a JSON intent extra, and its
 * video_id drives every request to HomeVideoViewModel: first a refresh, then load-more calls from
 * the adapter. createObserver receives each result, fills the adapter and switches loadsir between
 * content, empty and error. Page changes publish the visible entry to eventViewModel.
 */
package com.ex.videosdk.ui.activity

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter
import com.ex.videosdk.base.adapter.viewpage2.interf.OnLoadMoreListener
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.ActivityVideoDetailListBinding
import com.ex.videosdk.ext.loadServiceInit
import com.ex.videosdk.ext.showEmpty
import com.ex.videosdk.ext.showError
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoDetailListFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel

class VideoDetailListActivity : BaseActivity<ActivityVideoDetailListBinding, HomeVideoViewModel>() {

    var videoDetailJson = ""
    var videoDetailBean = VideoDetailBean()

    /**
     * Maps each VideoType ordinal to a fragment class and starts with an empty list. Because it is
     * built against vpVideoDetail, the first access must come after viewBinding exists; here that
     * first access is in initView.
     */
    private val mAdapter by lazy {
        SmartViewPager2Adapter.Builder<VideoDetailBean>(this)
            //第一个参数: 从0到infinity  代表ViewType
            .addFragment(PageParamCons.VideoType.VIDEO.ordinal, VideoDetailListFragment::class.java)
            .addFragment(PageParamCons.VideoType.ADV.ordinal, AdvFragment::class.java)
            .setPreLoadLimit(15)
            .setVertical(true)
            .build(viewBinding.vpVideoDetail)
            .addData(ArrayList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing extra falls back to an empty string before it is parsed into the bean.
        videoDetailJson = intent.getStringExtra("VideoId") ?: ""
        videoDetailBean = videoDetailJson.jsonToBean(VideoDetailBean::class.java)  //获取到播放剧集详情

        // The loadsir retry action reissues a refresh for the same video_id, so a retry starts the
        // list over.
        loadsir = loadServiceInit(200L, viewBinding.vpVideoDetail) {
            mViewModel.getVideoDetailList(isRefresh = true, videoDetailBean.video_id)
        }

        // Load-more always asks with isRefresh false, so the view model moves on to the next page.
        mAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(smartAdapter: SmartViewPager2Adapter<*>) {
                mViewModel.getVideoDetailList(isRefresh = false, videoDetailBean.video_id)
            }
        })

        viewBinding.vpVideoDetail.adapter = mAdapter
        // The first page is a refresh, so page 1 is asked for.
        mViewModel.getVideoDetailList(isRefresh = true, videoDetailBean.video_id)

        viewBinding.vpVideoDetail.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            // Each selected position pushes that adapter item into the shared
            // currentVideoDetailInfo, so other screens can read the entry that is now on screen.
            override fun onPageSelected(position: Int) {
                eventViewModel.currentVideoDetailInfo.value =
                    mAdapter.getItem(position)  //bean VideoDetailBean
            }
        })

        //状态栏使用浅色图标
        ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars = false
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun initClick() {
    }

    /**
     * Returns the bean parsed from the intent, not the entry currently shown.
     */
    fun getRecommendVideoInfo() = videoDetailBean

    override fun createObserver() {
        // Every received item has its title, introduce and video_total overwritten with the intent
        // bean's values before any branch runs, so all pages show the parent video's values.
        mViewModel.liveDataVideoDetailList.observe(this) {
            it.listData.forEach {
                it.video_title = videoDetailBean.video_title
                it.introduce = videoDetailBean.introduce
                it.video_total = videoDetailBean.video_total
            }
            when {
                it.isSuccess -> {  //请求成功
                    when {
                        // This is checked before isRefresh, so an empty first page shows the empty
                        // state and never reaches the refresh branch.
                        it.isFirstEmpty -> {  //为空
                            mAdapter.finishRefresh()
                            mAdapter.addData(it.listData)
                            loadsir.showEmpty()
                        }
                        it.isRefresh -> {  //刷新
                            mAdapter.finishRefresh()
                            // On the first fill, items are appended. On a later refresh, they go
                            // through addNewData instead.
                            if (mAdapter.data.isEmpty()) {  //列表为空时直接添加数据
                                mAdapter.addData(it.listData)
                            } else {
                                mAdapter.addNewData(it.listData)
                            }
                            loadsir.showSuccess()
                        }
                        else -> {  //加载更多
                            // Both branches append the page. Only the finish call differs: with no
                            // more data, further load-more calls stop.
                            if (!it.hasMore) {
                                mAdapter.addData(it.listData)
                                mAdapter.finishLoadMoreWithNoMoreData()
                                loadsir.showSuccess()
                            } else {
                                mAdapter.addData(it.listData)
                                mAdapter.finishLoadMore()
                                loadsir.showSuccess()
                            }
                        }
                    }
                }
                else -> { //请求失败
                    //全局错误页
                    if (it.isRefresh) {
                        // A failed refresh shows the error page with the message. A failed
                        // load-more marks the list as having no more data, so paging stops instead
                        // of retrying.
                        loadsir.showError(it.errMessage)
                    } else {
                        mAdapter.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }
}
