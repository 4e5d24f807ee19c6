package com.ex.videosdk

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.lastClickTimes
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ui.activity.VideoDetailListActivity
import com.ex.videosdk.ui.fragment.VideoDetailListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoDetailListTest {
    private val list = "GET /api/sdk/app/video/episode/list"

    @Before
    fun setUp() {
        TestEnv.server
    }

    @After
    fun tearDown() = EpisodePlayerSteps.close()

    private fun open(id: Int, requests: Int): VideoDetailListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailListActivity::class.java)
            .putExtra("VideoId", VideoDetailBean(video_id = id, video_title = "T").toJson())
        val n = TestEnv.server.requests().size
        return EpisodePlayerSteps.start(VideoDetailListActivity::class.java, intent).also { TestEnv.awaitRequests(n, requests) }
    }

    @Test
    fun pagesTheEpisodesLoadsMoreAndHasItsOwnSpeedDialog() {
        EpisodePlayerSteps.login("50030")
        val n = TestEnv.server.requests().size
        val a = open(1002, 2)
        assertEquals(2, EpisodePlayerSteps.reqs(n, list))
        val vp = a.viewBinding.vpVideoDetail
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, vp.orientation)
        @Suppress("UNCHECKED_CAST")
        val pages = (vp.adapter as SmartViewPager2Adapter<VideoDetailBean>).data
        assertEquals((1..8).map { "$it" }, pages.map { it.episode_no })
        assertEquals(listOf("T"), pages.map { it.video_title }.distinct())
        val f = a.supportFragmentManager.fragments.filterIsInstance<VideoDetailListFragment>().single { it.isResumed }
        f.viewBinding.playDetail.vbTop.tvFastGo.performClick()
        TestEnv.idleUntil(300) { false }
        val rv = a.findViewById<ViewGroup>(android.R.id.content)!!.findViewById<RecyclerView>(R.id.recDialogFastGo)!!
        rv.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        TestEnv.idleUntil(300) { false }
        assertEquals("2.0X", f.viewBinding.playDetail.vbTop.tvFastGo.text.toString())
        assertEquals("已切换至2.0倍速播放", ShadowToast.getTextOfLatestToast())
        vp.setCurrentItem(7, false)
        TestEnv.idleUntil(300) { false }
        assertEquals(2, EpisodePlayerSteps.reqs(n, list))
        // the factory makes this page for the bean it is handed
        val made: androidx.fragment.app.Fragment = VideoDetailListFragment.newInstance(pages[2].toJson())
        assertEquals("3", (made as VideoDetailListFragment).videoDetailData.episode_no)
    }

    @Test
    fun unknownVideoEndsPagingWithNoPages() {
        EpisodePlayerSteps.login("50031")
        val n = TestEnv.server.requests().size
        val a = open(9999, 1)
        TestEnv.idleUntil(500) { false }
        assertEquals(1, EpisodePlayerSteps.reqs(n, list))
        assertEquals(0, a.viewBinding.vpVideoDetail.adapter!!.itemCount)
        // The error page's retry asks for the episodes again.
        val m = TestEnv.server.requests().size
        lastClickTimes = 0
        (a.findViewById<View>(R.id.error_text)!!.parent as View).performClick()
        TestEnv.awaitRequests(m)
        assertEquals(listOf(list), TestEnv.server.requests().drop(m))
    }
}
