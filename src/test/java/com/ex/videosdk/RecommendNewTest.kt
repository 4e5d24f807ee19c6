/*
 * Runs RecommendNewFragment on its own in a bare AppCompatActivity after a per-user SDK login,
 * then drives its ViewPager2 to check playback, ad pages, paging and refresh requests, like and
 * follow, saved progress and the error state. host() seeds Room rows, re-initialises the app for a
 * user, waits for a fresh config, runs an optional prep step, adds the fragment and waits for the
 * first recommend list. Every built activity stays in ctls and is destroyed after the test; ctl is
 * always the newest one. The server's request log is shared across the JVM run, so tests compare
 * counts taken before and after an action.
 */
package com.ex.videosdk

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ui.PageParamCons
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.adapter.VideoRecommendPagerAdapter
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.RecommendNewFragment
import com.ex.videosdk.ui.fragment.VideoRecommFragment
import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer.PlayerState.PAUSE
import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer.PlayerState.PLAYING
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.RoomVideoUtils
import com.example.h5pds.Application
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** 推荐: the tab fragment hosted on its own, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
class RecommendNewTest {
    /**
     * Keeps every activity host() builds, so close() also destroys the first activity in tests
     * that host twice.
     */
    private val ctls = mutableListOf<ActivityController<AppCompatActivity>>()
    private val ctl get() = ctls.last()
    @After fun close() = ctls.forEach { it.destroy() }
    /**
     * Counts logged requests whose path ends with r; the log spans the whole run, so only
     * differences between two counts mean anything.
     */
    private fun count(r: String) = TestEnv.server.requests().count { it.endsWith(r) }

    private fun host(user: String, fresh: Boolean = true, prep: () -> Unit = {}): RecommendNewFragment {
        // Touching the lazy server starts it and points the app at it before the login below makes
        // any call.
        TestEnv.server
        // no progress saved by earlier tests
        if (fresh) (1001..1010).forEach { RoomVideoUtils.insertVideoData(VideoInformDaoEntity(it.toLong())) }
        // The old config is compared by reference, so the wait ends when login publishes a new
        // config object, even one equal to the last.
        val old = appViewModel.config.value
        (RuntimeEnvironment.getApplication() as Application).getInstanceInit(user)
        HomeVideoViewModel().loginSDK()
        TestEnv.idleUntil { appViewModel.config.value !== old }
        // prep runs after login but before the fragment exists, so shared state it changes, such
        // as the token, is what the fragment's first load sees.
        prep()
        appViewModel.homeCurrentFragment = PageParamCons.FragmentName.Recommend
        val f = RecommendNewFragment.newInstance()
        ctls += Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // commitNow adds the fragment at once, so its view and view model exist when the wait
        // below starts polling.
        ctl.get().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        TestEnv.idleUntil { f.mViewModel.liveDataRecommendList.value != null }
        // Two seconds of looper time let the first pages be made and the front player start.
        TestEnv.advance(2)
        return f
    }

    private val RecommendNewFragment.list get() = (viewBinding.vpRecommend.adapter as VideoRecommendPagerAdapter).videoDetailList
    /**
     * Looks a page up by the tag ViewPager2's fragment adapter gives it, "f" plus the item id;
     * this finds only pages that have been created.
     */
    private fun RecommendNewFragment.page(i: Int) = mActivity.supportFragmentManager
        .findFragmentByTag("f" + viewBinding.vpRecommend.adapter!!.getItemId(i))
    private fun RecommendNewFragment.player(i: Int) = (page(i) as VideoRecommFragment).viewBinding.playerRecommend
    /**
     * The two seconds let the page-change callbacks pause the old player and start the new one
     * before the test reads their states.
     */
    private fun RecommendNewFragment.go(i: Int) { viewBinding.vpRecommend.currentItem = i; TestEnv.advance(2) }
    private fun await(n: Int) = TestEnv.awaitRequests(n, 1)

    @Test
    fun feedPlaysTheFrontPageAdsAndPages() {
        val f = host("40001")
        val l = f.list
        // Twelve entries: ads sit at indices 4 and 9, and the ten videos 1001..1010 fill the rest
        // in order.
        assertEquals(listOf(4, 9), l.indices.filter { l[it].isAdv })
        assertEquals((1001..1010).toList(), l.filter { !it.isAdv }.map { it.video_id })
        assertEquals(PLAYING, f.player(0).mCurrentPlayState)
        val e = count("ad_exposure")
        f.go(1)
        assertEquals(PAUSE, f.player(0).mCurrentPlayState)
        assertEquals(PLAYING, f.player(1).mCurrentPlayState)
        // A condition that never holds turns idleUntil into a 1.5 s wait that keeps running the
        // looper while network answers come in.
        TestEnv.idleUntil(1500) { false }
        // the ad page now in reach is made once, for the recommend placement
        assertEquals(e + 1, count("ad_exposure"))
        assertEquals(View.VISIBLE, (f.page(4) as AdvFragment).viewBinding.tvAdvTip.visibility)
        val r = count("recommend")
        // Landing on index 9 asks for nothing, while index 10 starts the next recommend page, so
        // loading more begins between those two positions.
        f.go(9)
        assertEquals(r, count("recommend"))
        f.go(10)
        TestEnv.idleUntil { count("recommend") > r }
        // pull to refresh
        val srl = f.viewBinding.refreshRecommend
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it
        // directly stands in for a pull gesture.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Turned on first so the later assertion shows the fragment itself switched the spinner
        // off once the answer arrived.
        srl.isRefreshing = true
        val n = TestEnv.server.requests().size
        (pull.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        await(n)
        // r + 2 counts the load-more request and the refresh request; the list is back to 12
        // entries, so the refresh replaced the feed.
        assertEquals(r + 2, count("recommend"))
        assertFalse(srl.isRefreshing)
        assertEquals(12, f.list.size)
    }

    @Test
    fun episodesAndPlayEndOpenTheEpisodePlayer() {
        val f = host("40002")
        // The shadow records every started intent; nextStartedActivity hands them back one at a
        // time, oldest first.
        val a = shadowOf(f.mActivity)
        f.player(0).vbContent.btnVideoContentViewAll.performClick()
        var i = a.nextStartedActivity
        assertEquals(VideoDetailListNewActivity::class.java.name, i.component!!.className)
        assertTrue(i.getBooleanExtra("isFromRecommend", false))
        // The VideoId extra carries the whole VideoDetailBean as JSON, so the id is read by
        // parsing it.
        assertEquals(1001, i.getStringExtra("VideoId")!!.jsonToBean(VideoDetailBean::class.java).video_id)
        f.go(1)
        // Sixty seconds of looper time let the second video play to its end, which opens the
        // episode player for 1002 by itself.
        TestEnv.advance(60)
        i = a.nextStartedActivity
        assertTrue(i.getBooleanExtra("isFromRecommend", false))
        assertEquals(1002, i.getStringExtra("VideoId")!!.jsonToBean(VideoDetailBean::class.java).video_id)
        assertEquals(true, eventViewModel.recommendVideoIsPlayEnd.value)
    }

    @Test
    fun likeAndFollowChangeOnlyTheFrontPage() {
        val f = host("40003")
        val p0 = f.player(0).vbContent
        val p1 = f.player(1).vbContent
        // Counters must hold plain digits, since they are parsed with toInt.
        fun num(v: TextView) = v.text.toString().toInt()
        val like = num(p0.tvVideoContentLike)
        val other = num(p1.tvVideoContentLike)
        var n = TestEnv.server.requests().size
        p0.tvVideoContentLike.performClick(); await(n)
        assertEquals(like + 1, num(p0.tvVideoContentLike))
        assertEquals(other, num(p1.tvVideoContentLike))
        val fav = num(p0.tvVideoContentCollect)
        n = TestEnv.server.requests().size
        p0.tvVideoContentCollect.performClick(); await(n)
        assertEquals(fav + 1, num(p0.tvVideoContentCollect))
        // The follow showed one toast and the like none.
        assertEquals(1, ShadowToast.shownToastCount())
        // un-following asks first
        n = TestEnv.server.requests().size
        p0.tvVideoContentCollect.performClick()
        TestEnv.advance(1)
        // No new request: a tap on an item already followed only opens the confirm dialog.
        assertEquals(n, TestEnv.server.requests().size)
        f.mActivity.findViewById<View>(R.id.btnConfirm).performClick(); await(n)
        assertEquals(fav, num(p0.tvVideoContentCollect))
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast())
        // a follow made on the episode player reaches the page: the next tap asks first again
        appViewModel.selectVideoDetail.value = f.list[0].copy(is_favorites = 1)
        p0.tvVideoContentCollect.performClick()
        f.mActivity.findViewById<View>(R.id.btnCancel).performClick()
    }

    @Test
    fun progressSavedOnPauseIsResumed() {
        var f = host("40004")
        f.go(2)
        TestEnv.advance(10)
        // Pausing the activity writes the playing video's position to Room; page 2 holds video
        // 1003.
        ctl.pause()
        val saved = RoomVideoUtils.findVideoByVideoIdData(1003)!!.currentTime
        assertTrue(saved >= 10)
        // fresh = false keeps the Room rows, so the new fragment's player on page 2 starts from
        // the saved time.
        f = host("40004", fresh = false)
        f.go(2)
        assertTrue(f.player(2).getCurrentTime() >= saved)
    }

    @Test
    fun noAdGapAndRefusedTokenAreHandled() {
        var f = host("40005")
        // Index 11 is the last of the twelve entries, beyond the end of a ten-item feed with no
        // ads.
        f.go(11)
        // refreshed without ad pages: a shorter feed than the page in front
        appViewModel.config.value = appViewModel.config.value!!.copy(recommend_ad_gap = 0)
        val n = TestEnv.server.requests().size
        f.mViewModel.getRecommendList(true)
        await(n)
        TestEnv.advance(2)
        assertEquals((1001..1010).toList(), f.list.map { it.video_id })
        // With the feed shrunk to ten, the pager settles on the last video, index 9, and plays it.
        assertEquals(PLAYING, f.player(9).mCurrentPlayState)
        // An expired token makes the first load fail, so the pager is hidden and the error page
        // shows.
        f = host("40005") { appViewModel.token.value = "expired" }
        assertEquals(View.INVISIBLE, f.viewBinding.vpRecommend.visibility)
        assertNotNull(f.mActivity.findViewById(R.id.error_text))
        // no page selected yet when the player's selection comes
        appViewModel.selectVideoDetail.value = VideoDetailBean(video_id = 1001)
    }
}
