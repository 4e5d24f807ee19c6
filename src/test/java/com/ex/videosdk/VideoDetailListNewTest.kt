package com.ex.videosdk

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.ext.lastClickTimes
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.adapter.VideoDetailPagerAdapter
import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer.PlayerState
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.RoomVideoUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Shared steps of the episode player tests: log in as a user, start activities (closed again by
 * close()), open the player.
 */
object EpisodePlayerSteps {
    const val PLAY_RECORD = "POST /api/sdk/app/video/play_record"
    const val SET_FAV = "POST /api/sdk/app/user/set_favorites"
    private val opened = mutableListOf<ActivityController<*>>()

    fun login(uid: String) {
        (RuntimeEnvironment.getApplication() as com.example.h5pds.Application).getInstanceInit(uid)
        val n = TestEnv.server.requests().size
        HomeVideoViewModel().loginSDK()
        TestEnv.awaitRequests(n, 2)
    }

    fun <A : Activity> start(cls: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    fun close() {
        val all = opened.toList()
        opened.clear()
        all.forEach { it.pause().stop().destroy() }
    }

    fun reqs(n: Int, route: String) = TestEnv.server.requests().drop(n).count { it == route }

    /** Opens the episode player for [id] through BCVideoSDK, and waits for [requests] requests. */
    fun openDetail(id: Int, requests: Int = 3): VideoDetailListNewActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BCVideoSDK.instance.jumpVideoDetailList(host, VideoDetailBean(video_id = id).toJson())
        val n = TestEnv.server.requests().size
        return start(VideoDetailListNewActivity::class.java, shadowOf(host).nextStartedActivity)
            .also { TestEnv.awaitRequests(n, requests) }
    }
}

@RunWith(RobolectricTestRunner::class)
class VideoDetailListNewTest {
    @Before
    fun setUp() {
        TestEnv.server
        eventViewModel.recommendVideoIsPlayEnd.value = false
        eventViewModel.advInitSuccess.value = true
    }

    @After
    fun tearDown() = EpisodePlayerSteps.close()

    private val VideoDetailListNewActivity.vp get() = viewBinding.vpVideoDetail
    private val VideoDetailListNewActivity.pages
        get() = (vp.adapter as VideoDetailPagerAdapter).videoDetailList
    private val VideoDetailListNewActivity.player
        get() = getCurrentVideoDetailFragment(vp.currentItem)!!.viewBinding.playerDetail
    private val VideoDetailListNewActivity.content get() = findViewById<ViewGroup>(android.R.id.content)!!

    private fun VideoDetailListNewActivity.go(page: Int) {
        vp.setCurrentItem(page, false)
        TestEnv.idleUntil(300) { false }
    }

    @Test
    fun opensEpisodesWithAdPagesReportsThemAndMovesOnAtPlayEnd() {
        EpisodePlayerSteps.login("50010")
        val n = TestEnv.server.requests().size
        val a = EpisodePlayerSteps.openDetail(1001)
        val reqs = TestEnv.server.requests().drop(n)
        assertEquals(listOf("GET /api/sdk/app/video/detail", "GET /api/sdk/app/video/episode/list"), reqs.take(2))
        assertEquals(48, a.pages.size)
        assertEquals((2 until 48 step 4).toList(), a.pages.indices.filter { a.pages[it].isAdv })
        assertEquals("1", a.pages[0].episode_no)
        assertEquals(0, a.vp.currentItem)
        assertEquals(1, EpisodePlayerSteps.reqs(n, EpisodePlayerSteps.PLAY_RECORD))
        assertEquals(PlayerState.PLAYING, a.player.mCurrentPlayState)
        assertEquals(1, a.viewBinding.layoutVideoDetailAdv.childCount)
        TestEnv.advance(61)
        TestEnv.idleUntil { EpisodePlayerSteps.reqs(n, EpisodePlayerSteps.PLAY_RECORD) == 2 }
        assertEquals(1, a.vp.currentItem)
        TestEnv.advance(61)
        assertEquals(2, a.vp.currentItem)
        assertEquals(View.VISIBLE, a.viewBinding.tvVideoDetailAdvTip.visibility)
    }

    @Test
    fun opensAtLastWatchedOrNextAfterPlayEndAndResumesSavedPosition() {
        EpisodePlayerSteps.login("50011")
        val n = TestEnv.server.requests().size
        HomeVideoViewModel().getVideoPlayRecord("1002", "4")
        TestEnv.awaitRequests(n)
        RoomVideoUtils.insertVideoData(VideoInformDaoEntity(1002, 50011, 30, 4, ""))
        val a = EpisodePlayerSteps.openDetail(1002)
        assertEquals(4, a.vp.currentItem)
        assertTrue(a.player.getCurrentTime() >= 30f)
        EpisodePlayerSteps.close()
        eventViewModel.recommendVideoIsPlayEnd.value = true
        val b = EpisodePlayerSteps.openDetail(1002)
        assertEquals("5", b.pages[b.vp.currentItem].episode_no)
        assertEquals(false, eventViewModel.recommendVideoIsPlayEnd.value)
        // A series never watched: the flag serves this opening only.
        EpisodePlayerSteps.close()
        eventViewModel.recommendVideoIsPlayEnd.value = true
        EpisodePlayerSteps.openDetail(1005)
        assertEquals(false, eventViewModel.recommendVideoIsPlayEnd.value)
    }

    @Test
    fun followsSeriesAfterFiveEpisodesOnce() {
        EpisodePlayerSteps.login("50012")
        val a = EpisodePlayerSteps.openDetail(1003)
        val n = TestEnv.server.requests().size
        val count = a.videoDetailBean.favorites_count
        (1..4).forEach { a.go(it) }
        assertEquals(0, EpisodePlayerSteps.reqs(n, EpisodePlayerSteps.SET_FAV))
        a.go(5)
        TestEnv.idleUntil { a.videoDetailBean.is_favorites == 1 }
        assertEquals(count + 1, a.videoDetailBean.favorites_count)
        assertEquals(true, eventViewModel.videoDetailCollect.value)
        assertTrue(a.pages.filter { !it.isAdv }.all { it.is_favorites == 1 })
        (6..13).forEach { a.go(it) }
        assertEquals(1, EpisodePlayerSteps.reqs(n, EpisodePlayerSteps.SET_FAV))
    }

    @Test
    fun episodeDialogShowsTabsAndGridAndOpensTheChosenEpisode() {
        EpisodePlayerSteps.login("50013")
        val a = EpisodePlayerSteps.openDetail(1001)
        a.player.vbContent.btnVideoContentViewAll.performClick()
        TestEnv.idleUntil(300) { false }
        assertEquals(listOf("1-36"), a.adapterEpisodePageNum.items.map { it.title })
        assertEquals((1..36).map { "$it" }, a.adapterEpisodeNo.items.map { it.title })
        assertEquals(listOf("1"), a.adapterEpisodeNo.items.filter { it.isSelect }.map { it.title })
        val grid = a.content.findViewById<RecyclerView>(R.id.recDialogSelectEpisode)!!
        grid.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        TestEnv.idleUntil { a.vp.currentItem == 12 }
        assertEquals("10", a.pages[a.vp.currentItem].episode_no)
        assertNull(a.content.findViewById(R.id.recDialogSelectEpisode))
        // A tab's first episode below the visible rows: the grid moves there and stays.
        a.player.vbContent.btnVideoContentViewAll.performClick()
        TestEnv.idleUntil(300) { false }
        a.adapterEpisodeNo.submitList(List(95) { EpisodeTypeBean("${it + 1}") })
        TestEnv.advance(1)
        a.smoothMoveToPosition(grid, 60)
        TestEnv.idleUntil(500) { false }
        TestEnv.advance(2)
        assertEquals(60, (grid.layoutManager as GridLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun speedDialogSetsTheRateKeepsItAndToasts() {
        EpisodePlayerSteps.login("50014")
        val a = EpisodePlayerSteps.openDetail(1002)
        fun pick(i: Int) {
            a.player.vbTop.tvFastGo.performClick()
            TestEnv.idleUntil(300) { false }
            val rv = a.content.findViewById<RecyclerView>(R.id.recDialogFastGo)!!
            assertEquals(listOf("0.75X", "1.0X", "1.25X", "1.5X", "2.0X"), (0..4).map {
                rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvFastGo)!!.text.toString()
            })
            rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            TestEnv.idleUntil(300) { false }
        }
        pick(3)
        assertEquals("已切换至1.5倍速播放", ShadowToast.getTextOfLatestToast())
        assertEquals("1.5X", a.player.vbTop.tvFastGo.text.toString())
        assertNull(a.content.findViewById(R.id.recDialogFastGo))
        a.go(1)
        assertEquals("1.5X", a.player.vbTop.tvFastGo.text.toString())
        pick(3)
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(listOf(3), a.fastGoList.indices.filter { a.fastGoList[it].isSelect })
        assertEquals(1.5f, a.mViewModel.detailVideoRate)
    }

    @Test
    fun likeAndFollowUpdateCountersAndUnfollowAsksFirst() {
        EpisodePlayerSteps.login("50015")
        val a = EpisodePlayerSteps.openDetail(1004)
        val n = TestEnv.server.requests().size
        val c = a.player.vbContent
        val like = c.tvVideoContentLike
        val follow = c.tvVideoContentCollect
        like.performClick()
        TestEnv.idleUntil { like.text.toString() == "1" }
        assertEquals(1, a.videoDetailBean.is_like)
        a.go(1)
        assertEquals("0", a.player.vbContent.tvVideoContentLike.text.toString())
        a.go(0)
        val favs = follow.text.toString().toInt()
        follow.performClick()
        TestEnv.idleUntil { follow.text.toString() == "${favs + 1}" }
        assertEquals("已添加至追剧，可在【首页-在追】查看所有在追剧", ShadowToast.getTextOfLatestToast())
        assertEquals(true, eventViewModel.videoDetailCollect.value)
        fun answer(button: Int) {
            follow.performClick()
            TestEnv.idleUntil(300) { false }
            a.content.findViewById<View>(button)!!.performClick()
        }
        answer(R.id.btnCancel)
        TestEnv.idleUntil(300) { false }
        assertEquals(2, EpisodePlayerSteps.reqs(n, EpisodePlayerSteps.SET_FAV))
        answer(R.id.btnConfirm)
        TestEnv.idleUntil { follow.text.toString() == "$favs" }
        assertEquals(3, EpisodePlayerSteps.reqs(n, EpisodePlayerSteps.SET_FAV))
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast())
        assertEquals(false, eventViewModel.videoDetailCollect.value)
    }

    @Test
    fun noAdPagesWithoutGapLastEpisodeEndStaysUnknownVideoLoadsNothing() {
        EpisodePlayerSteps.login("50016")
        val config = appViewModel.config.value!!
        appViewModel.config.value = config.copy(play_ad_gap = 0)
        try {
            val a = EpisodePlayerSteps.openDetail(1010)
            assertEquals(listOf("1", "2", "3"), a.pages.map { it.episode_no })
            a.go(2)
            TestEnv.advance(61)
            assertEquals(2, a.vp.currentItem)
            assertEquals(PlayerState.END, a.player.mCurrentPlayState)
        } finally {
            appViewModel.config.value = config
        }
        val n = TestEnv.server.requests().size
        val b = EpisodePlayerSteps.openDetail(9999, 1)
        assertEquals(listOf("GET /api/sdk/app/video/detail"), TestEnv.server.requests().drop(n))
        assertEquals(0, b.pages.size)
        // A series with no episodes shows the empty page; its retry asks for that series again.
        val c = EpisodePlayerSteps.openDetail(1011, 2)
        val m = TestEnv.server.requests().size
        lastClickTimes = 0
        (c.content.findViewById<TextView>(R.id.tvCallBackEmptyTitle)!!.apply { assertEquals("暂无数据", text) }.parent as View).performClick()
        TestEnv.awaitRequests(m, 2)
        assertEquals(listOf("GET /api/sdk/app/video/detail", "GET /api/sdk/app/video/episode/list"), TestEnv.server.requests().drop(m))
    }

    @Test
    fun episodeTabsOfThirtyAndTheirFirstEpisodes() {
        val vm = HomeVideoViewModel()
        vm.videoNoAdvList += List(29) { VideoDetailBean(episode_no = "${it + 1}", viewPagerPosition = it + 5) }
        assertTrue(vm.getVideoPageList().isEmpty())
        vm.videoNoAdvList += List(4) { VideoDetailBean(episode_no = "${it + 30}", viewPagerPosition = it + 40) }
        assertEquals(listOf("1-33"), vm.getVideoPageList().map { it.title })
        vm.videoNoAdvList += List(58) { VideoDetailBean(episode_no = "${it + 34}", viewPagerPosition = it + 44) }
        val tabs = vm.getVideoPageList()
        assertEquals(listOf("1-30", "31-60", "61-91"), tabs.map { it.title })
        assertEquals(listOf(1, 2, 3), tabs.map { it.type })
        assertEquals(listOf(true, false, false), tabs.map { it.isSelect })
        vm.getVideoNoList()
        val grid = vm.getVideoNoList()
        assertEquals(91, grid.size)
        assertEquals(mapOf(0 to 1, 30 to 2, 60 to 3, 90 to 4), grid.indices.filter { grid[it].type != 0 }.associateWith { grid[it].type })
        assertEquals(listOf("1", "30"), listOf(grid[0].title, grid[29].title))
        assertEquals(listOf(5, 40), listOf(grid[0].vpPosition, grid[29].vpPosition))
    }
}
