/*
 * Shows the chasing list as a three-column grid with pull-to-refresh, and loads it through
 * HomeVideoViewModel.getChasingList. initView wraps the refresh layout in a load-state view with
 * an empty page. initAdapter builds the adapter and the grid. createObserver passes each
 * liveDataChasingList result to loadListData together with the adapter, the load-state view and
 * the refresh views, and pushes the list below the home header using homeHeadHeight. The first
 * page reloads on every onResume, and a tap on the empty page is only published to
 * eventViewModel.chasingEmptyClick.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.base.fragment.BaseRefreshRecyclerFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentChasingBinding
import com.ex.videosdk.ext.loadListData
import com.ex.videosdk.ext.loadServiceInit
import com.ex.videosdk.ext.setEmpty
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.AdapterChasing
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel

/**
 *   desc  :追剧列表
 */
class ChasingFragment: BaseRefreshRecyclerFragment<FragmentChasingBinding, HomeVideoViewModel>() {

    /**
     * Only forwards the refresh flag. Results come back through liveDataChasingList, which
     * createObserver observes.
     */
    override fun initData(isRefresh: Boolean) {
        mViewModel.getChasingList(isRefresh)
    }

    override fun isNavigation(): Boolean{
        return false
    }
    companion object {
        @JvmStatic
        fun newInstance()= ChasingFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Assigned in initAdapter, so any read before initAdapter runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterChasing:AdapterChasing
    override fun initView(savedInstanceState: Bundle?){
        super.initView(savedInstanceState)
        //使用共享viewmodel发送空页面点击事件
        setLoadsir(loadServiceInit(200L, mViewBinding.recBaseChasing.refreshBase) {
            eventViewModel.chasingEmptyClick.value = true
        })
        // The empty page shows its text and button label with the image hidden.
        getLoadsir().setEmpty("暂无追剧，去剧单挑选几部吧","去剧场",isShowImg = false)
    }

    override fun initAdapter(view: View) {
        super.initAdapter(view)
        val space = 5.getDp2px()
        // The 5dp gap is converted to pixels once and spaces the three columns, matching the
        // GridLayoutManager span count below.
        val gridSpacingItemDecoration = GridSpacingItemDecoration(3, space, true)
        adapterChasing= AdapterChasing(arrayListOf())
        // Clicks are debounced. A position with no item still opens the detail list, with video_id
        // 0.
        adapterChasing.setOnDebouncedItemClick { _, _, i ->
            BCVideoSDK.instance.jumpVideoDetailList(this,VideoDetailBean(video_id = adapterChasing.getItem(i)?.video_id ?: 0).toJson())
        }
        mViewBinding.recBaseChasing.recBase
            .init(GridLayoutManager(context, 3), adapterChasing)
        mViewBinding.recBaseChasing.recBase.addItemDecoration(gridSpacingItemDecoration)

    }

    override fun createObserver() {
        mViewModel.liveDataChasingList.observe(viewLifecycleOwner){ result->
            loadListData(result, adapterChasing, getLoadsir(), mViewBinding.recBaseChasing.recBase, mViewBinding.recBaseChasing.refreshBase)
        }
        // Top margin is header height plus 10dp; with a 150px header and 10dp at 30px, the margin
        // is 180px. The cast requires the binding root's parent to be a FrameLayout.
        appViewModel.homeHeadHeight.observe(viewLifecycleOwner){
            val layoutParams = mViewBinding.recBaseChasing.root.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(0,it + 10.getDp2px(),0,0)
            mViewBinding.recBaseChasing.root.layoutParams = layoutParams
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page every time the fragment resumes, including the first time it
        // is shown.
        initData(true)
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    /**
     * Left empty because onResume already loads the data.
     */
    override fun lazyLoadData() {

    }

}
