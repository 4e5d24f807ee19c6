/*
 * Shows a refreshable list of TV entries fed by HomeVideoViewModel. A first or retried load calls
 * initData, which asks the view model for the list; each emission of liveDataTvList goes to
 * loadListData with the adapter, load service and refresh layout. The shared appViewModel's header
 * height sets the list's top margin, and item taps navigate through BCVideoSDK.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.fragment.BaseRefreshRecyclerFragment
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.FragmentTvListBinding
import com.ex.videosdk.ext.loadListData
import com.ex.videosdk.ext.loadServiceInit
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.AdapterTv
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel

class TvListFragment : BaseRefreshRecyclerFragment<FragmentTvListBinding, HomeVideoViewModel>() {
    lateinit var adapterTv: AdapterTv

    override fun isNavigation(): Boolean = false

    override fun initData(isRefresh: Boolean) {
        mViewModel.getTvList(isRefresh)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The retry callback always reloads from the start (isRefresh = true).
        loadsir = loadServiceInit(500L, viewBinding.recBaseTvList.refreshBase) {
            initData(isRefresh = true)
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            liveDataTvList.observe(viewLifecycleOwner, {
                // adapterTv is lateinit, so an emission before initAdapter has run would throw
                // UninitializedPropertyAccessException.
                loadListData(it, adapterTv, loadsir, viewBinding.recBaseTvList.recBase, viewBinding.recBaseTvList.refreshBase)
            })
        }

        appViewModel.apply {
            // Push the list below the home header
            homeHeadHeight.observe(viewLifecycleOwner, {
                // The cast throws ClassCastException unless the list root sits in a FrameLayout.
                val params = viewBinding.recBaseTvList.root.layoutParams as FrameLayout.LayoutParams
                // Top margin is the header height plus 10.getDp2px(); a 200 px header and a 30 px
                // result give 230 px.
                params.setMargins(0, it + 10.getDp2px(), 0, 0)
                viewBinding.recBaseTvList.root.layoutParams = params
            })
        }
    }

    override fun initAdapter(view: View) {
        super.initAdapter(view)
        adapterTv = AdapterTv(ArrayList()) { item, _ ->
            BCVideoSDK.instance.jumpVideoDetailList(this, VideoDetailBean(video_id = item.video_id).toJson())
        }
        adapterTv.addOnItemChildClickListener(R.id.tvItemTvListMore) { _, _, position ->
            BCVideoSDK.instance.jumpTvDetailList(this, adapterTv.getItem(position)?.menu_id
                ?: 0)
        }
        viewBinding.recBaseTvList.recBase.init(LinearLayoutManager(context), adapterTv)
    }

    override fun lazyLoadData() {
        initData(isRefresh = true)
    }

    /**
     * Left empty, so this fragment shows no loading indicator of its own.
     */
    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    companion object {
        @JvmStatic
        fun newInstance() = TvListFragment().apply {
            arguments = Bundle().apply { }
        }
    }
}
