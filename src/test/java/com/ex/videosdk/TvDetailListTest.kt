/*
 * Exercises TvDetailListActivity, the menu detail screen, opened either by the SDK's jump call or
 * from a bare intent. Every screen opened through open() is kept and destroyed after the test,
 * because the shared event view model would otherwise keep feeding events to old screens. The
 * first test follows and unfollows the first row, checks the confirm dialog, starts playback from
 * the second row and applies a follow reported by the episode screen; the second checks that a
 * missing menu id and an event with no row picked change nothing.
 */
package com.ex.videosdk

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ex.videosdk.HomeTabSteps.login
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.ui.activity.TvDetailListActivity
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TvDetailListTest {
    /**
     * Touching the lazy server starts it before any screen makes a request.
     */
    @Before fun server() { TestEnv.server }

    private val opened = mutableListOf<ActivityController<*>>()

    private fun open(intent: Intent) =
        Robolectric.buildActivity(TvDetailListActivity::class.java, intent).setup().also { opened += it }.get()

    /** The event view model outlives the test: screens left open would still take its events. */
    @After fun close() = opened.forEach { it.destroy() }

    @Test fun menuVideosFollowUnfollowAndWatch() {
        login(30020)
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The jump only records an intent under Robolectric; the test builds the activity from
        // that intent itself.
        BCVideoSDK.instance.jumpTvDetailList(caller, 1)
        val a = open(shadowOf(caller).nextStartedActivity)
        assertTrue(TestEnv.idleUntil { a.adapterTvDetail.items.size == 4 })
        assertEquals("Menu One", a.viewBinding.toolbarTvDetail.tvTitle!!.text)
        val rv = a.viewBinding.baseRecTvDetail.recBase
        // The toolbar grows by the status bar; the list still starts below it.
        val bar = a.viewBinding.toolbarTvDetail
        // Reads a view's y position in the window.
        fun y(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        assertTrue(bar.height > 0 && y(rv) >= y(bar) + bar.height)
        fun row(i: Int, id: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView.requireViewById<TextView>(id)
        // One second of looper time, then 600 ms of real waiting so the server's answer is applied
        // before the next check.
        fun click(v: View) { v.performClick(); TestEnv.advance(1); TestEnv.idleUntil(600) { false } }
        val chase = { row(0, R.id.tvItemTvDetailChasing) }
        assertEquals("追", chase().text)
        click(chase())
        assertEquals("已添加至追剧，可在【首页-在追】查看所有在追剧", ShadowToast.getTextOfLatestToast())
        assertEquals("已追", chase().text)
        val n = TestEnv.server.requests().size
        click(chase())
        // No request counted: unfollowing waits for the confirm dialog.
        assertEquals(n, TestEnv.server.requests().size)
        val confirm = a.window.decorView.requireViewById<View>(R.id.btnConfirm)
        assertTrue(confirm.isShown)
        // The dialog keeps its layout's 280dp width.
        assertEquals((280 * a.resources.displayMetrics.density + 0.5f).toInt(), (confirm.parent as View).width)
        click(confirm)
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast())
        assertEquals("追", chase().text)
        // 立即观看 on row 1 opens the episode screen for video 1002 and makes that row the one later
        // follow events refer to.
        click(row(1, R.id.tvItemTvDetailWatched).apply { assertEquals("立即观看", text) })
        val next = shadowOf(a).nextStartedActivity
        assertEquals(VideoDetailListNewActivity::class.java.name, next.component!!.className)
        assertEquals(1002, JSONObject(next.getStringExtra("VideoId")!!).getInt("video_id"))
        // The episode screen reports its follow through the shared event.
        eventViewModel.videoDetailCollect.value = true
        TestEnv.idleUntil(300) { false }
        // The event marks row 1, the one last opened, as followed and leaves row 0 alone.
        assertEquals("已追", row(1, R.id.tvItemTvDetailChasing).text)
        assertEquals("追", chase().text)
    }

    @Test fun noMenuIdAndAFollowWithNoRowPickedAreHarmless() {
        login(30021)
        val n = TestEnv.server.requests().size
        // An intent with no menuId leaves menuId at 0; the list still asks the server once but
        // receives no rows.
        val a = open(Intent())
        TestEnv.awaitRequests(n)
        assertEquals(0, a.menuId)
        assertEquals(0, a.adapterTvDetail.items.size)
        // With no row picked the follow event leaves the list as it was and throws nothing.
        eventViewModel.videoDetailCollect.value = true
        assertEquals(0, a.adapterTvDetail.items.size)
    }
}
