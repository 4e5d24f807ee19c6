/*
 * Checks TvListFragment, the 剧单 home tab, hosted through the shared HomeTabSteps helpers. The
 * first test loads three menu rows, each with a horizontal strip of videos, follows the "更多>" link
 * and a strip item to the screens they open, and moves the list below a published header height.
 * The second hosts it beside ChasingFragment on one activity, shows both use the same
 * HomeVideoViewModel, and reads the request log to show each list keeps its own page counter. It
 * also checks that a menu with a null video list shows an empty strip.
 */
package com.ex.videosdk

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.HomeTabSteps.host
import com.ex.videosdk.HomeTabSteps.login
import com.ex.videosdk.HomeTabSteps.noMore
import com.ex.videosdk.HomeTabSteps.pullUp
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.network.base.ListDataUiState
import com.ex.videosdk.ui.activity.TvDetailListActivity
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.fragment.ChasingFragment
import com.ex.videosdk.ui.fragment.TvListFragment
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TvListTest {
    @Before fun server() { TestEnv.server }

    @Test fun menuRowsWithStripsOpenMenuDetailAndEpisodes() {
        login(30010)
        val f = TvListFragment.newInstance()
        // host returns the activity controller, whose recorded intents show which screen each
        // click opened.
        val c = host(f)
        assertTrue(TestEnv.idleUntil { f.adapterTv.items.size == 3 })
        // The first page says more pages exist, which is what lets the pull up later ask for page
        // 2.
        assertTrue(f.mViewModel.liveDataTvList.value!!.hasMore)
        val rv = f.viewBinding.recBaseTvList.recBase
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Menu Two", row.requireViewById<TextView>(R.id.tvItemTvListTitle).text)
        val strip = row.requireViewById<RecyclerView>(R.id.recItemTvList)
        assertEquals(LinearLayoutManager.HORIZONTAL, (strip.layoutManager as LinearLayoutManager).orientation)
        assertEquals(4, strip.adapter!!.itemCount)
        // "更多>" opens the menu detail for that row's menuId, 2 for the second row.
        row.requireViewById<TextView>(R.id.tvItemTvListMore).apply { assertEquals("更多>", text) }.performClick()
        var next = shadowOf(c.get()).nextStartedActivity
        assertEquals(TvDetailListActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("menuId", 0))
        // The strip's second item opens the episode screen for video 1006.
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        next = shadowOf(c.get()).nextStartedActivity
        assertEquals(VideoDetailListNewActivity::class.java.name, next.component!!.className)
        assertEquals(1006, JSONObject(next.getStringExtra("VideoId")!!).getInt("video_id"))
        // the list moves to 10 dp below the home header whenever its height is published
        appViewModel.homeHeadHeight.value = 300
        TestEnv.advance(1)
        // Example: at density 1, a header 300 px tall puts the list's top at 310.
        assertEquals(300 + 10.getDp2px(), f.viewBinding.recBaseTvList.root.top)
    }

    /** The home's pages share the activity's HomeVideoViewModel; each list pages on its own. */
    @Test fun eachListPagesOnItsOwn() {
        login(30011)
        val tv = TvListFragment.newInstance()
        val chasing = ChasingFragment.newInstance()
        val c = host(tv, chasing)
        assertSame(tv.mViewModel, chasing.mViewModel)
        assertTrue(TestEnv.idleUntil { tv.adapterTv.items.size == 3 })
        val rl = tv.viewBinding.recBaseTvList.refreshBase
        // Clears earlier logs so only the menu_list requests made from here on are counted.
        ShadowLog.clear()
        pullUp(rl)
        // The page-2 answer adds no rows: the list stays at three and the footer shows no more
        // data.
        assertEquals(3, tv.adapterTv.items.size)
        assertTrue(noMore(rl))
        // 在追 reloads its first page on resume; 剧单's next pull up still asks for its page 3.
        c.pause().resume()
        // Gives the reload of 在追's first page time to finish before the second pull up.
        TestEnv.idleUntil(500) { false }
        rl.resetNoMoreData()
        pullUp(rl)
        // Pulls the page parameter out of each logged GET to /menu_list: pages 2 and 3 in order,
        // so the resume did not reset this list's counter.
        assertEquals(listOf("2", "3"), ShadowLog.getLogsForTag("LogInterceptor").map { it.msg }
            .filter { it.startsWith("--> GET") && "/menu_list?" in it }
            .map { Regex("[?&]page=(\\d+)").find(it)!!.groupValues[1] })
        // A menu the server sends without its videos gives an empty strip.
        val bare = Gson().fromJson("""{"menu_id":9,"menu_name":"Bare","video_list":null}""", TvListBean.Video::class.java)
        // Pushing a result straight into the live data sends the null-list menu through the same
        // observer a server reply uses.
        tv.mViewModel.liveDataTvList.value = ListDataUiState(true, isRefresh = true, listData = mutableListOf(bare))
        TestEnv.idleUntil(300) { false }
        val row = tv.viewBinding.recBaseTvList.recBase.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bare", row.requireViewById<TextView>(R.id.tvItemTvListTitle).text)
        assertEquals(0, row.requireViewById<RecyclerView>(R.id.recItemTvList).adapter!!.itemCount)
    }
}
