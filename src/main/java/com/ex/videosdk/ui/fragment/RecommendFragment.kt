/*
 * Shows recommended items as a vertical pager, with page fragments VideoRecommendFragment and
 * AdvFragment registered under the VIDEO and ADV type ordinals and filled from
 * HomeVideoViewModel.getRecommendList. lazyLoadData requests the first page, and the adapter's
 * load-more listener requests the following ones. Pulling the outer refresh layout fetches nothing
 * and only closes the header after a delay. createObserver routes each liveDataRecommendList
 * result to the adapter and the load-state view. Every selected page is published to
 * appViewModel.selectRecommendVideoDetail, and the refresh header height follows homeHeadHeight.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter
import com.ex.videosdk.base.adapter.viewpage2.interf.OnLoadMoreListener
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentRecommendBinding
import com.ex.videosdk.ext.loadServiceInit
import com.ex.videosdk.ext.showEmpty
import com.ex.videosdk.ext.showError
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel

/**
 *   desc  :热推列表
 */
class RecommendFragment: BaseFragment<FragmentRecommendBinding, HomeVideoViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance()= RecommendFragment()
    }

    /**
     * Built on first access, which happens in initView once the binding exists. It starts with an
     * empty list and is bound to vpRecommend at build time.
     */
    private val mAdapter by lazy {
        SmartViewPager2Adapter.Builder<VideoDetailBean>(this)
            .addFragment(PageParamCons.VideoType.VIDEO.ordinal, VideoRecommendFragment::class.java)
            .addFragment(PageParamCons.VideoType.ADV.ordinal, AdvFragment::class.java)
            .setPreLoadLimit(15)
            .setVertical(true)
            .build(mViewBinding.vpRecommend).addData(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The load-state callback reloads from the first page.
        setLoadsir(loadServiceInit(200L, mViewBinding.refreshRecommend) {
            mViewModel.getRecommendList(true)
        })
        //禁止底部刷新
        mViewBinding.refreshRecommend.setEnableLoadMore(false)        //开始下拉
        // A pull-down does not call the view model. The header is closed once loadingDelay runs
        // its block.
        mViewBinding.refreshRecommend.setOnRefreshListener {
            loadingDelay {
                it.finishRefresh()
            }
        }
        // Next pages are requested with isRefresh false, which sends results to the load-more
        // branches below.
        mAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(smartAdapter: SmartViewPager2Adapter<*>) {
                mViewModel.getRecommendList(false)
            }
        })
        mViewBinding.vpRecommend.adapter=mAdapter
        mViewBinding.vpRecommend.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Publishes the item at the newly selected position so other observers know which
            // video is current.
            override fun onPageSelected(position: Int) {
                //同步viewpager2当前选中的视频
                appViewModel.selectRecommendVideoDetail.value = mAdapter.getItem(position)
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    override fun createObserver() {
        mViewModel.liveDataRecommendList.observe(viewLifecycleOwner){ result->
            if (result.isSuccess) {
                // Branch order matters. isFirstEmpty is checked before isRefresh, so an empty
                // first page shows the empty state. hasMore is only checked for results that are
                // not refreshes.
                when {
                    result.isFirstEmpty -> {
                        mAdapter.finishRefresh()
                        mAdapter.addData(result.listData)
                        getLoadsir().showEmpty()
                    }
                    result.isRefresh -> {
                        mAdapter.finishRefresh()
                        // An empty adapter receives the refresh data through addData, and a
                        // non-empty one through addNewData.
                        if(mAdapter.data.isEmpty())mAdapter.addData(result.listData)
                        else mAdapter.addNewData(result.listData)
                        getLoadsir().showSuccess()
                    }
                    !result.hasMore -> {
                        mAdapter.addData(result.listData)
                        mAdapter.finishLoadMoreWithNoMoreData()
                        getLoadsir().showSuccess()
                    }
                    else ->  {
                        mAdapter.addData(result.listData)
                        mAdapter.finishLoadMore()
                        getLoadsir().showSuccess()
                    }
                }
            } else {
                // A failed refresh shows the error page with the message. A failed page load is
                // closed as no-more-data, and the error page is not shown.
                if(result.isRefresh){
                    getLoadsir().showError(result.errMessage)
                }else mAdapter.finishLoadMoreWithNoMoreData()
            }
        }
        //根据首页头部模块的高度计算下拉刷新头的高度
        appViewModel.homeHeadHeight.observe(viewLifecycleOwner) {
            // The header height is homeHeadHeight divided by 1.3; for example, 260 gives 200.0.
            mViewBinding.refreshRecommend.setHeaderHeight((it/1.3).toFloat())
        }
    }

    override fun lazyLoadData() {
        // First load happens here, with refresh true, not in initView.
        mViewModel.getRecommendList(true)
    }

    /**
     * Left empty, so no loading indicator is shown by this fragment.
     */
    override fun dismissLoading() {

    }

    override fun isNavigation(): Boolean {
        return false
    }

    override fun showLoading(message: String) {

    }
}
