/*
 * Runs a vertical, TikTok-style episode player in which each ViewPager2 page is an episode
 * fragment or an ad placeholder, with a bottom banner ad, an episode picker popup and a
 * playback-speed popup. initView parses the intent JSON and requests the series detail. The detail
 * observer then requests the episode list, and the list observer builds the pager pages, fills
 * both picker adapters and jumps to the last watched episode. onPageSelected pauses the previous
 * fragment, resumes the new one, reapplies the saved speed and counts episode views, and the fifth
 * view favorites the series automatically. Pager index, episode index and picker index are bridged
 * through mViewModel.videoNoAdvList and each bean's viewPagerPosition.
 */
package com.ex.videosdk.ui.activity

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.ex.videosdk.R
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.base.activity.BaseActivity
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.ActivityVideoDetailListBinding
import com.ex.videosdk.databinding.DialogFastGoBinding
import com.ex.videosdk.databinding.DialogSelectEpisodeBinding
import com.ex.videosdk.ext.loadServiceInit
import com.ex.videosdk.ext.showEmpty
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.util.getScreenWidth
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.dp2px
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.init
import com.ex.videosdk.ext.view.loads
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.ui.adapter.GridSpacingItemDecoration
import com.ex.videosdk.ui.adapter.VideoDetailPagerAdapter
import com.ex.videosdk.ui.adapter.dialog.AdapterDialogFastGo
import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodeNo
import com.ex.videosdk.ui.adapter.dialog.AdapterEpisodePageNum
import com.ex.videosdk.ui.fragment.VideoDetailFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.ex.videosdk.veiw.xpop.BottomPopupViewEx
import com.ex.videosdk.veiw.xpop.XPopup
import com.ex.videosdk.veiw.xpop.core.BasePopupView
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

import kotlin.math.round

/** 展示竖屏视频列表 */
class VideoDetailListNewActivity :
    BaseActivity<ActivityVideoDetailListBinding, HomeVideoViewModel>() {
    /**
     * Raw intent extra "VideoId", read as JSON into videoDetailBean rather than used as a plain
     * id.
     */
    var videoDetailJson = ""
    /**
     * When true, like, favorite and page changes are also published to
     * appViewModel.selectVideoDetail.
     */
    var isFromRecommend = false
    /**
     * Starts as the bean parsed from the intent, is replaced by the fetched detail, and keeps the
     * locally adjusted like and favorite counts.
     */
    var videoDetailBean = VideoDetailBean()

    companion object {
        const val AdvTAG = "advVideoDetail"
    }

    /**
     * Index in adapterEpisodeNo last targeted by a page-tab click or by a far scroll in
     * smoothMoveToPosition.
     */
    var mPosition = 0

    //广告
    var bannerAdv: UnifiedBannerView? = null

    //播放界面的adapter
    private val mAdapter: VideoDetailPagerAdapter by lazy {
        // Holds both episode beans and ad beans (isAdv), so an index into videoDetailList is the
        // same as a pager position.
        VideoDetailPagerAdapter(this, ArrayList())
    }
    /**
     * Stays -1 until the first non-ad page is selected, and is updated only on non-ad pages, so
     * while an ad shows it still points at the last episode page.
     */
    private var currentPlayingPosition = -1

    //选集
    val adapterEpisodePageNum: AdapterEpisodePageNum by lazy {
        AdapterEpisodePageNum(ArrayList())
    }
    val adapterEpisodeNo: AdapterEpisodeNo by lazy {
        AdapterEpisodeNo(ArrayList())
    }
    var selectPageNum = EpisodeTypeBean("")
    /**
     * Built on first access and kept after dismiss (isDestroyOnDismiss(false)), so the same popup
     * is reused until onDestroy.
     */
    private val dialogEpisode: BasePopupView by lazy {
        // Declared before the popup exists so the close-button lambda can capture it.
        var dialog: BottomPopupViewEx? = null
        val dialogBinding = DialogSelectEpisodeBinding.inflate(layoutInflater)
        dialog = dialogBinding.run {
            BottomPopupViewEx(this@VideoDetailListNewActivity, root)
        }
        dialogBinding.apply {
            ivClose.clickNoRepeat {
                dialog?.dismiss()
            }
            // The title is read once, when the popup is first built.
            tvTitle.setTextEx(videoDetailBean.video_title)
            //视频-选集数据
            val layoutManager = LinearLayoutManager(this@VideoDetailListNewActivity)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recDialogSelectPageNum.init(layoutManager, adapterEpisodePageNum)
            val spacing = 15.dp2px
            // The column count must match the 6-span grid below, or the spacing is computed for
            // the wrong columns.
            val decoration = GridSpacingItemDecoration(6, spacing, true)
            val dialogLayoutManager = GridLayoutManager(this@VideoDetailListNewActivity, 6)
            recDialogSelectEpisode.init(dialogLayoutManager, adapterEpisodeNo)

            adapterEpisodeNo.recyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {

            })
            recDialogSelectEpisode.addItemDecoration(decoration)
        }
        XPopup.Builder(this@VideoDetailListNewActivity).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false).asCustom(dialog)
    }

    //快进的数据（1.25倍速、1.5倍速等等）
    val fastGoList: MutableList<SelectFastGoBean> = mutableListOf(
        SelectFastGoBean(0.75f),
        SelectFastGoBean(1f),
        SelectFastGoBean(1.25f),
        SelectFastGoBean(1.5f),
        SelectFastGoBean(2f),
    )

    //快进的adapter
    val adapterFastGo: AdapterDialogFastGo by lazy {
        // Shares fastGoList itself, so the isSelect flags set on the list are what the adapter
        // draws.
        AdapterDialogFastGo(fastGoList)
    }

    //快进
    private val dialogFastGo: BasePopupView by lazy {
        // Built like dialogEpisode, with a 5-column grid that has one cell for each rate.
        var dialog: BottomPopupViewEx? = null
        val spacing = 15.dp2px
        val decoration = GridSpacingItemDecoration(5, spacing, true)
        val dialogBinding = DialogFastGoBinding.inflate(layoutInflater)
        dialog = dialogBinding.run {
            BottomPopupViewEx(this@VideoDetailListNewActivity, root)
        }
        dialogBinding.apply {
            ivClose.clickNoRepeat {
                dialog?.dismiss()
            }
            recDialogFastGo.init(GridLayoutManager(this@VideoDetailListNewActivity, 5), adapterFastGo)
            recDialogFastGo.addItemDecoration(decoration)
            // Applies the rate to the playing fragment, marks it as the only selected rate, and
            // stores it in the view model so updateRate can reapply it on later pages.
            adapterFastGo.setOnDebouncedItemClick { _, _, position ->

                //获取当前显示的fragment并设置倍速
                val currentFragment = getCurrentVideoDetailFragment(currentPlayingPosition)
                // If no fragment is playing, for example on an ad page, only the stored rate and
                // selection change.
                currentFragment?.setFastGoText(adapterFastGo.getItem(position)?.rate ?: 1f)

                fastGoList.forEach {
                    it.isSelect = false
                }
                // All flags were just cleared, so the toggle always sets the clicked rate to
                // selected.
                fastGoList[position].isSelect = !fastGoList[position].isSelect
                //保存并设置当前的倍速
                mViewModel.detailVideoRate = fastGoList[position].rate
                adapterFastGo.notifyDataSetChanged()
                ToastUtil.show("已切换至${adapterFastGo.getItem(position)?.rate}倍速播放")
                dialog?.dismiss()
            }
        }
        XPopup.Builder(this@VideoDetailListNewActivity).isDestroyOnDismiss(false)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false).asCustom(dialog)
    }

    /**
     * Loading calls from the base class do nothing on this screen.
     */
    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

    /**
     * The ad and pager setup run before the intent is parsed; the banner callbacks read
     * videoDetailBean only when they fire.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        statusBarLight(this, false)
        setAdvData()
        initAdapter()

        videoDetailJson = intent.getStringExtra("VideoId") ?: ""
        isFromRecommend = intent.getBooleanExtra("isFromRecommend", false)
        videoDetailBean = videoDetailJson.jsonToBean(VideoDetailBean::class.java)

        // The retry action of the load-state view asks for the same detail again.
        loadsir = loadServiceInit(200, viewBinding.vpVideoDetail) {
            mViewModel.getVideoDetail(videoDetailBean.video_id.toString())
        }
        // Resets the episode-view counter that triggers the automatic favorite at 5.
        appViewModel.episodeNoNum.value = 0
        mViewModel.getVideoDetail(videoDetailBean.video_id.toString())
    }

    /**
     * Adds the banner only if the ad SDK has reported a successful init; otherwise bannerAdv stays
     * null and every later bannerAdv call is skipped.
     */
    private fun setAdvData() {
        if (eventViewModel.advInitSuccess.value == true) {
            bannerAdv = UnifiedBannerView(this,
                appViewModel.config.value?.play_bottom_placement_id,
                object : UnifiedBannerADListener {
                    override fun onNoAD(p0: AdError?) {
                    }

                    override fun onADReceive() {
                    }

                    // Each exposure is reported with the medium id, placement id, video id and the
                    // banner's ecpm.
                    override fun onADExposure() {
                        mViewModel.postAdExposure(
                            appViewModel.config.value?.medium_id ?: "",
                            appViewModel.config.value?.play_bottom_placement_id.toString(),
                            videoDetailBean.video_id.toString(),
                            bannerAdv?.ecpm.toString(), "2", "2")
                    }

                    override fun onADClosed() {
                    }

                    override fun onADLeftApplication() {
                    }

                    override fun onADClicked() {
                    }
                })
            // Full screen width at a 6.4:1 ratio; for example, 1080 px wide gives round(168.75) =
            // 169 px high.
            val params = FrameLayout.LayoutParams(getScreenWidth(this),
                round(getScreenWidth(this) / 6.4f).toInt())
            viewBinding.layoutVideoDetailAdv.addView(bannerAdv, params)
            bannerAdv?.loadAD()
        }
    }

    //更新倍速显示
    private fun updateRate() {
        // Pushes the stored rate to the page that just became current, because each fragment holds
        // its own speed.
        val currentFragment = getCurrentVideoDetailFragment(currentPlayingPosition)
        if (currentFragment != null) {
            currentFragment.setFastGoText(mViewModel.detailVideoRate)
        }
        fastGoList.forEach {
            // Exact float equality works because the stored rate is always copied from one of
            // these entries; a rate outside the list leaves none selected.
            it.isSelect = mViewModel.detailVideoRate == it.rate
        }
        adapterFastGo.notifyDataSetChanged()
    }

    /**
     * Wires both picker adapters and the pager; it must run before any page is selected.
     */
    private fun initAdapter() {
        //视频-选集页数切换
        adapterEpisodePageNum.addOnItemChildClickListener(R.id.tvPageNum) { _, _, position ->
            selectPageNumRec(position)
            //移动选集
            adapterEpisodeNo.items.forEachIndexed { index, data ->
                if (data.type == adapterEpisodePageNum.items[position].type) {
                    mPosition = index
                    smoothMoveToPosition(adapterEpisodeNo.recyclerView, mPosition)
                }
            }
        }
        //视频-选集点击
        adapterEpisodeNo.setOnDebouncedItemClick(200) { _, _, position ->
            selectEpisodeNo(mViewModel.videoNoAdvList[position].viewPagerPosition)
        }

        viewBinding.vpVideoDetail.orientation = ViewPager2.ORIENTATION_VERTICAL
        //设置预加载（缓存）条数
        viewBinding.vpVideoDetail.offscreenPageLimit = 3
        viewBinding.vpVideoDetail.adapter = mAdapter
        viewBinding.vpVideoDetail.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Ad pages are placeholders. They start no playback and leave
                // currentPlayingPosition unchanged.
                val bean = mAdapter.videoDetailList[position]
                val isAdv = bean.isAdv
                if (!isAdv) {
                    // Refreshes the shared recommended item only when the page is the same video.
                    if (appViewModel.selectRecommendVideoDetail.value?.video_id == bean.video_id) {
                        if (isFromRecommend) {
                            appViewModel.selectVideoDetail.value = bean
                        }
                        appViewModel.selectRecommendVideoDetail.value = bean
                    }
                    //获取播放记录
                    mViewModel.getVideoPlayRecord(
                        bean.video_id.toString(), bean.episode_no.toString())
                    // Each selected episode page adds 1; once the count reaches 5, the
                    // episodeNoNum observer may favorite the series.
                    appViewModel.episodeNoNum.value =
                        appViewModel.episodeNoNum.value?.plus(1)
                    //暂停之前的视频
                    val fragment = getCurrentVideoDetailFragment(currentPlayingPosition)
                    fragment?.pauseVideo()
                    //播放当前视频
                    val currentFragment = getCurrentVideoDetailFragment(position)
                    currentFragment?.resumeVideo()
                    // 隐藏封面
                    viewBinding.ivCover.gone()
                    currentPlayingPosition = position
                    /** 更新 */
                    updateRate()
                } else {
                    // 隐藏封面
                    viewBinding.ivCover.gone()
                    //暂停
                    getCurrentVideoDetailFragment(currentPlayingPosition)?.pauseVideo()
                }
                // The ad tip is shown only on ad pages, and the banner only on episode pages.
                viewBinding.tvVideoDetailAdvTip.visibleOrGone(isAdv)
                bannerAdv?.visibleOrGone(!isAdv)
            }

        })

    }

    /**
     * Takes a pager index, not a picker index. The picker dialog is closed first, and the jump is
     * deferred through loadingDelay.
     */
    private fun selectEpisodeNo(position: Int) {
        if (dialogEpisode.isShow) {
            dialogEpisode.dismiss()
        }
        loadingDelay(300) {
            adapterEpisodeNo.items.forEach { data ->
                data.isSelect = false
            }
            adapterEpisodeNo.items.forEachIndexed { index, data ->
                if (data.vpPosition == position) {
                    adapterEpisodeNo.items[index].isSelect = true
                }
            }
            adapterEpisodeNo.notifyDataSetChanged()
            mViewModel.isClickDialogToNo = true
            // The pager may already sit at 0, where ViewPager2 ignores setCurrentItem, and addData
            // does not notify it, so the adapter is refreshed first.
            if (position == 0) {
                viewBinding.vpVideoDetail.adapter?.notifyDataSetChanged()
                viewBinding.vpVideoDetail.setCurrentItem(0, false)
            } else {
                viewBinding.vpVideoDetail.setCurrentItem(position, false)
            }
        }
    }

    /**
     * Keeps exactly one page tab selected and remembers it in selectPageNum.
     */
    fun selectPageNumRec(position: Int) {
        adapterEpisodePageNum.items.map { data ->
            data.isSelect = false
        }
        adapterEpisodePageNum.items[position].isSelect = true
        selectPageNum = adapterEpisodePageNum.items[position]
        adapterEpisodePageNum.notifyDataSetChanged()
    }

    override fun initClick() {

    }

    override fun createObserver() {
        // Adjusts the like count by one (for example 10 becomes 11 on like) and copies it into the
        // shared selected item, which is changed in place even when it is not republished.
        mViewModel.liveDataSetLike.observe(this) {
            val selectVideoDetail = appViewModel.selectVideoDetail.value
            videoDetailBean.like_count = if (it) {
                videoDetailBean.like_count + 1
            } else {
                videoDetailBean.like_count - 1
            }
            videoDetailBean.is_like = if (it) 1 else 0
            selectVideoDetail?.is_like = videoDetailBean.is_like
            selectVideoDetail?.like_count = videoDetailBean.like_count
            if (isFromRecommend) {
                appViewModel.selectVideoDetail.value = selectVideoDetail
            }
        }
        //收藏状态
        mViewModel.liveDataSetCollect.observe(this) {
            // Any favorite change restarts the view counter, so the automatic favorite does not
            // fire again at the same count.
            appViewModel.episodeNoNum.value = 0
            val selectVideoDetail = appViewModel.selectVideoDetail.value
            videoDetailBean.favorites_count = if (it) {
                videoDetailBean.favorites_count + 1
            } else {
                videoDetailBean.favorites_count - 1
            }
            videoDetailBean.is_favorites = if (it) 1 else 0
            //所有列表同步
            mAdapter.videoDetailList.forEach { data ->
                if (!data.isAdv) {
                    data.is_favorites = videoDetailBean.is_favorites
                    data.favorites_count = videoDetailBean.favorites_count
                }
            }

            selectVideoDetail?.is_favorites = videoDetailBean.is_favorites
            selectVideoDetail?.favorites_count = videoDetailBean.favorites_count
            if (isFromRecommend) {
                appViewModel.selectVideoDetail.value = selectVideoDetail
            }
            eventViewModel.videoDetailCollect.value = it
            if (it) {
                ToastUtil.show(
                    "已添加至追剧，可在【首页-在追】查看所有在追剧")
            } else {
                ToastUtil.show("取消收藏")
            }
        }
        mViewModel.liveDataVideoDetail.observe(this) {
            viewBinding.ivCover.loads(it.logo_img)
            videoDetailBean = it
            // The episode list is requested only after the detail has arrived, because the list
            // observer copies series fields from this detail.
            mViewModel.getVideoDetailList(true, videoDetailBean.video_id)
        }
        appViewModel.episodeNoNum.observe(this) {
            // Fires only at exactly 5 and only when the series is not yet a favorite.
            if (it == 5) {
                //没收藏的情况下执行
                if (videoDetailBean.is_favorites == 0) {
                    mViewModel.setVideoSetFavorites(
                        videoDetailBean.video_id.toString(),
                        "", "2")
                }
            }
        }
        mViewModel.liveDataVideoDetailList.observe(this) { resultState ->
            loadsir.showSuccess()
            // Series-level fields come from the detail, not from each episode.
            if (resultState.isSuccess && resultState.listData.isNotEmpty()) {
                resultState.listData.forEach { data ->
                    data.video_title = mViewModel.liveDataVideoDetail.value?.video_title ?: ""
                    data.introduce = mViewModel.liveDataVideoDetail.value?.introduce ?: ""
                    data.video_total = mViewModel.liveDataVideoDetail.value?.video_total ?: 0
                    data.is_favorites = mViewModel.liveDataVideoDetail.value?.is_favorites ?: 0
                    data.favorites_count = mViewModel.liveDataVideoDetail.value?.favorites_count ?: 0

                    //如果播放广告
                    if (appViewModel.config.value?.play_ad_gap ?: 0 > 0) {
                        //当集数能被广告间隔整除，则播放广告
                        if (data.episode_no.toInt() % (appViewModel.config.value?.play_ad_gap
                                ?: 0) == 0) {
                            //添加广告
                            val advBean = VideoDetailBean(isAdv = true)
                            mAdapter.addData(advBean)
                        }
                    }
                    mAdapter.addData(data)
                }

                //放入不为广告的数据
                mAdapter.videoDetailList.forEachIndexed { index, data ->
                    if (!data.isAdv) {
                        // Records each episode's pager index, so picker and episode-list indexes
                        // can be turned into pager positions.
                        data.viewPagerPosition = index
                        mViewModel.videoNoAdvList.add(data)
                    }
                }
            } else {
                loadsir.showEmpty()
            }
            adapterEpisodePageNum.submitList(mViewModel.getVideoPageList())
            adapterEpisodeNo.submitList(mViewModel.getVideoNoList())
            // addData(bean) does not notify the pager; with no watched episode to jump to, show it now.
            if (mViewModel.episodeNoList.none { it.title == videoDetailBean.last_episode_no.toString() }) mAdapter.notifyDataSetChanged()
            if (eventViewModel.recommendVideoIsPlayEnd.value != true) {
                //主页推荐进来的，走推荐的数据
                mViewModel.episodeNoList.forEachIndexed { index, data ->
                    if (mViewModel.liveDataVideoDetail.value?.last_episode_no.toString() == data.title) {
                        selectEpisodeNo(mViewModel.videoNoAdvList[index].viewPagerPosition)
                    }
                }
            } else {
                //切换到下一条数据
                mViewModel.episodeNoList.forEachIndexed { index, data ->
                    if (videoDetailBean.last_episode_no.toString() == data.title &&
                        !mViewModel.videoNoAdvList[index].isAdv
                    ) {
                        // Plus one selects the page after the last watched episode, which may be
                        // an ad page.
                        selectEpisodeNo(mViewModel.videoNoAdvList[index].viewPagerPosition + 1)
                    }
                }
                // The flag serves only this opening, whether or not an episode matched.
                eventViewModel.recommendVideoIsPlayEnd.value = false
            }
        }
        //点击快进
        mViewModel.videoDetailRateClick.observe(this) {
            // Opens the speed popup, building it on first use.
            dialogFastGo.show()
        }
        //查看全部选集
        mViewModel.videoDetailViewAllClick.observe(this) {
            adapterEpisodeNo.items.forEach { data ->
                data.isSelect = false
            }
            adapterEpisodeNo.items.forEachIndexed { index, data ->
                if (data.vpPosition == mAdapter.videoDetailList[currentPlayingPosition].viewPagerPosition) {
                    adapterEpisodeNo.items[index].isSelect = true
                }
            }
            adapterEpisodeNo.notifyDataSetChanged()
            dialogEpisode.show()
        }
        //当前视频播放完毕，切换到下一个
        eventViewModel.detailVideoIsPlayEnd.observe(this) {
            if (it) {
                // Moves one page forward; ViewPager2 clamps the index on the last page, and the
                // next page may be an ad.
                viewBinding.vpVideoDetail.setCurrentItem(currentPlayingPosition + 1)
            }
        }
    }

    /**
     * Returns null for a negative position, an ad page, or a fragment the pager has not created or
     * has already removed.
     */
    fun getCurrentVideoDetailFragment(position: Int): VideoDetailFragment? {
        if (position < 0) {
            return null
        } else {
            val page = mAdapter.videoDetailList[position]
            return if (!page.isAdv) {
                // Relies on FragmentStateAdapter tagging each fragment "f" plus its item id, which
                // equals the position unless getItemId is overridden.
                supportFragmentManager.findFragmentByTag("f$position") as? VideoDetailFragment
            } else {
                return null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val fragment = getCurrentVideoDetailFragment(currentPlayingPosition)
        fragment?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        val fragment = getCurrentVideoDetailFragment(currentPlayingPosition)
        fragment?.resumeVideo()
    }

    override fun onDestroy() {
        //销毁
        dialogEpisode.onDestroy()
        dialogFastGo.onDestroy()
        bannerAdv?.destroy()
        super.onDestroy()
    }

    /**
     * Scrolls the picker list so the target item ends near the top, choosing among three cases by
     * the visible range.
     */
    fun smoothMoveToPosition(recyclerView: RecyclerView, position: Int) {
        // 第一个可见位置
        val firstItemPosition =
            recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItemPosition =
            recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
        // Above the first visible item, a plain smooth scroll brings the item to the top edge.
        if (position < firstItemPosition) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItemPosition) {
            // 第二种可能:跳转位置在第一个可见位置之后
            val movePosition = position - firstItemPosition
            if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                val top: Int = recyclerView.getChildAt(movePosition).top - 10.dp2px
                // smoothScrollToPosition 不会有效果，此时调用smoothScrollBy来滑动到指定位置
                recyclerView.smoothScrollBy(0, top)
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mPosition = position

            // 滚动到目标项并使其与顶部对齐
            class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
                override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }

            val topSmoothScroller = TopSmoothScroller(this)
            topSmoothScroller.targetPosition = position
            recyclerView.layoutManager?.startSmoothScroll(topSmoothScroller)
        }
    }
}
