/*
 * Shows a refreshable list for the menu id passed in the intent, under a toolbar with a back arrow
 * whose title comes from the view model. initView reads menuId, wires the load-state retry and
 * asks for the first load. The view model answers through liveDataTvDetailList, which fills the
 * adapter. Two row buttons either open the video detail screen or change the favorite state, and
 * each first records the tapped row in the adapter's selectPosition. The cancel dialog and both
 * favorite observers read that shared index to pick the row they update, so it must be set before
 * any of them runs.
 */
package com.ex.videosdk.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.base.activity.BaseRefreshRecyclerActivity
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.ActivityTvDetailListBinding
import com.ex.videosdk.databinding.DialogFollowCancelBinding
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.loadListData
import com.ex.videosdk.ext.loadServiceInit
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ui.adapter.AdapterTvDetail
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.CenterPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup

class TvDetailListActivity : BaseRefreshRecyclerActivity<ActivityTvDetailListBinding, HomeVideoViewModel>() {
    /**
     * Falls back to 0 when the intent has no menuId extra, and is read in initView before the
     * first initData call.
     */
    var menuId: Int = 0
    lateinit var adapterTvDetail: AdapterTvDetail
    /**
     * Built on first show and reused afterwards because isDestroyOnDismiss is false; touching
     * outside does not close it, and confirm acts on whichever row selectPosition names at the
     * moment of the tap.
     */
    private val dialogFollowCancel by lazy {
        val bind = DialogFollowCancelBinding.inflate(layoutInflater)
        val bottomDialog = CenterPopupViewEx(this, bind.root)
        bind.apply {
            btnCancel.clickNoRepeat {
                bottomDialog.dismiss()
            }
            btnConfirm.clickNoRepeat {
                mViewModel.setVideoSetFavorites(adapterTvDetail.getItem(adapterTvDetail.selectPosition)?.video_id.toString(), "", "2")
                bottomDialog.dismiss()
            }
        }
        XPopup.Builder(this@TvDetailListActivity).isDestroyOnDismiss(false).dismissOnTouchOutside(false).hasShadowBg(true).asCustom(bottomDialog)
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        menuId = intent.getIntExtra("menuId", 0)
        // A retry from the load-state view reloads with isRefresh true, the same as the first
        // request.
        loadsir = loadServiceInit(200L, viewBinding.baseRecTvDetail.refreshBase) {
            initData(true)
        }
        statusBarLight(this, true)
        initAppBar()
        initData(true)
    }


    private fun initAppBar(){
        (viewBinding.toolbarTvDetail.layoutParams as FrameLayout.LayoutParams).apply {
            height += getStatusBarHeight(this@TvDetailListActivity)
        }
        viewBinding.toolbarTvDetail.initToolBar("", 25, 25, R.mipmap.icon_back_black, getStatusBarHeight(this)) {
            finish()
        }
    }


    override fun initClick() {

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initAdapter() {
        super.initAdapter()
        adapterTvDetail = AdapterTvDetail(arrayListOf()).apply {
            // Both child clicks are debounced and store the position before acting, so later
            // callbacks and the dialog update the right row.
            addOnDebouncedChildClick(R.id.tvItemTvDetailWatched) { _, _, position ->
                selectPosition = position
                BCVideoSDK.instance.jumpVideoDetailList(
                    this@TvDetailListActivity, VideoDetailBean(
                        video_id = getItem(position)?.video_id ?: 0
                    ).toJson()
                )
            }
            //追剧
            addOnDebouncedChildClick(R.id.tvItemTvDetailChasing){ _, _, position ->
                selectPosition = position
                // A row flagged 1 needs confirmation first; any other value, or a missing item,
                // sends the request at once with video id 0 as the fallback.
                if (getItem(position)?.is_favorites == 1){
                    //is_favorites 是否已收藏  0未收藏 1已收藏
                    dialogFollowCancel.show()
                }else{
                    mViewModel.setVideoSetFavorites((getItem(position)?.video_id ?: 0).toString(), "", "2")
                }
            }
        }
        viewBinding.baseRecTvDetail.recBase.init(LinearLayoutManager(this), adapterTvDetail)
    }


    override fun initData(isRefresh: Boolean) {
        // Passes isRefresh and menuId straight to the view model; results come back through
        // liveDataTvDetailList.
        mViewModel.getTvDetailList(isRefresh, menuId)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // Maps true to 1 and false to 0 on the row at selectPosition; an index with no item ends
        // the callback early.
        eventViewModel.videoDetailCollect.observe(this) {
            val item = adapterTvDetail.getItem(adapterTvDetail.selectPosition) ?: return@observe
            item.is_favorites = if (it) 1 else 0
            // Puts the same item back into place; with no row picked there is nothing to update.
            adapterTvDetail.set(adapterTvDetail.selectPosition, item)
            adapterTvDetail.notifyItemChanged(adapterTvDetail.selectPosition)
        }
        mViewModel.liveDataTvDetailList.observe(this){
            // The title is set again on every list result before loadListData fills the adapter
            // and updates the load and refresh views.
            viewBinding.toolbarTvDetail.setTitle(mViewModel.tvDetailListTitle)
            loadListData(it, adapterTvDetail, loadsir, viewBinding.baseRecTvDetail.recBase, viewBinding.baseRecTvDetail.refreshBase)
        }
        //设置收藏
        mViewModel.liveDataSetCollect.observe(this) {
            if (it) ToastUtil.show("已添加至追剧，可在【首页-在追】查看所有在追剧") else ToastUtil.show("取消收藏")
            adapterTvDetail.getItem(adapterTvDetail.selectPosition)?.is_favorites = if (it) 1 else 0
            adapterTvDetail.notifyItemChanged(adapterTvDetail.selectPosition)
        }

    }


}
