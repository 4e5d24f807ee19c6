/*
 * Robolectric tests of the Chasing tab, plus HomeTabSteps, helpers that other home tab tests
 * import. login goes through the host Application's getInstanceInit and then the SDK login, and
 * waits for the token to change. follow toggles a favourite on the server. host adds pages to a
 * plain AppCompatActivity with commitNow, so their views exist when it returns. pullUp triggers
 * load-more and lets the reply land. Every helper that talks to the server counts requests first
 * and waits only for requests after that count, so requests from earlier steps never end a wait
 * early.
 */
package com.ex.videosdk

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.fragment.ChasingFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.ex.videosdk.HomeTabSteps.follow
import com.ex.videosdk.HomeTabSteps.host
import com.ex.videosdk.HomeTabSteps.login
import com.ex.videosdk.HomeTabSteps.noMore
import com.ex.videosdk.HomeTabSteps.pullUp

/** Shared steps of the home tab tests: log in, follow, host a page, pull up. */
object HomeTabSteps {
    /** Logs [id] in through the host's sign and the SDK's login; waits for the new token. */
    fun login(id: Int) {
        // The old token is kept so the wait can tell a fresh login from a token left by an earlier
        // test; a login that returns the same token fails the assertion.
        val before = appViewModel.token.value
        (RuntimeEnvironment.getApplication() as com.example.h5pds.Application).getInstanceInit("$id")
        HomeVideoViewModel().loginSDK()
        assertTrue(TestEnv.idleUntil { appViewModel.token.value.let { it != null && it != before } })
    }

    /** Follows [videoId] for the logged-in user (server toggles). */
    fun follow(videoId: Int) {
        val n = TestEnv.server.requests().size
        // The server toggles, so calling this twice for one id undoes the follow.
        HomeVideoViewModel().setVideoSetFavorites("$videoId", "", "2")
        TestEnv.awaitRequests(n)
    }

    /** Hosts a home tab page in a plain activity; like the home pager's pages it takes the activity's view model. */
    fun host(vararg f: Fragment): ActivityController<AppCompatActivity> =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { c ->
            f.forEach { c.get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        }

    /** Pulls up as a user does, then lets the answer land. */
    fun pullUp(rl: SmartRefreshLayout) {
        val n = TestEnv.server.requests().size
        // autoLoadMore reports whether loading started; asserting it stops the test from waiting
        // on a request that was never sent.
        assertTrue(rl.autoLoadMore())
        TestEnv.awaitRequests(n)
        // One more second of scheduler time lets the page apply the reply after it arrives.
        TestEnv.advance(1)
    }

    /** The footer's no-more-data flag (protected in SmartRefreshLayout). */
    fun noMore(rl: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(rl)
}

@RunWith(RobolectricTestRunner::class)
class ChasingTest {
    @Before fun server() { TestEnv.server }

    @Test fun followedSeriesInGridReloadOnResumeAndOpenEpisodes() {
        // Each test uses its own user id, so follows stored on the server in one test do not
        // appear in another.
        login(30001); follow(1002)
        val f = ChasingFragment.newInstance()
        val c = host(f)
        TestEnv.idleUntil { f.adapterChasing.items.isNotEmpty() }
        val rv = f.mViewBinding.recBaseChasing.recBase
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf(1002), f.adapterChasing.items.map { it.video_id })
        // The list follows the shared header height: its top becomes that height plus 10 dp once a
        // second has passed for the observer and layout to run.
        appViewModel.homeHeadHeight.value = 300
        TestEnv.advance(1)
        assertEquals(300 + 10.getDp2px(), f.mViewBinding.recBaseChasing.root.top)
        follow(1003)
        // Pausing and resuming the activity reloads the list, so the newly followed 1003 appears
        // without a manual refresh, listed ahead of 1002.
        c.pause().resume()
        TestEnv.idleUntil { f.adapterChasing.items.size == 2 }
        assertEquals(listOf(1003, 1002), f.adapterChasing.items.map { it.video_id })
        // With both items already shown there is no further page, so load-more keeps the count at
        // 2.
        pullUp(f.mViewBinding.recBaseChasing.refreshBase)
        assertEquals(2, f.adapterChasing.items.size)
        // The no-more-data flag is read by reflection because SmartRefreshLayout keeps it
        // protected; if the field name changes, getDeclaredField throws NoSuchFieldException.
        assertTrue(noMore(f.mViewBinding.recBaseChasing.refreshBase))
        // Position 1 holds 1002 because the newer follow comes first; the click must open the
        // episode list with that id in the VideoId JSON extra.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(c.get()).nextStartedActivity
        assertEquals(VideoDetailListNewActivity::class.java.name, next.component!!.className)
        assertEquals(1002, JSONObject(next.getStringExtra("VideoId")!!).getInt("video_id"))
    }

    @Test fun noFollowsShowsEmptyPageWhoseButtonAsksForTheTheatre() {
        login(30002)
        val f = ChasingFragment.newInstance()
        host(f)
        val title = { f.view!!.findViewById<TextView>(R.id.tvCallBackEmptyTitle) }
        assertTrue(TestEnv.idleUntil { title()?.isShown == true })
        assertEquals("暂无追剧，去剧单挑选几部吧", title()!!.text)
        val page = title()!!.parent as View
        assertEquals("去剧场", page.requireViewById<TextView>(R.id.tvCallBackEmptyTry).text)
        assertEquals(View.GONE, page.requireViewById<View>(R.id.ivCallBackEmptyImg).visibility)
        // Reset first, so the assertion sees the value the click sets and not one left by another
        // test.
        eventViewModel.chasingEmptyClick.value = false
        // Zeroing the shared click time lets this click through even if another view was clicked
        // inside the debounce window.
        com.ex.videosdk.ext.lastClickTimes = 0
        page.performClick()
        assertEquals(true, eventViewModel.chasingEmptyClick.value)
    }
}
