/*
 * Robolectric tests for SDK setup, login and the video home screen. openHome follows a user's
 * path: it launches MainActivity with a user id, builds the BCHomeVideoActivity that MainActivity
 * starts, and waits for the login and config requests the home sends. Each home it opens is
 * recorded so the After hook can destroy it. The licence check fails under these tests, so the tab
 * test builds the tabs by calling the private initTab through reflection.
 */
package com.ex.videosdk

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.lifecycle.Observer
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.eventViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.BCHomeFragment
import com.ex.videosdk.ui.BCHomeVideoActivity
import com.ex.videosdk.ui.PageParamCons.FragmentName
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.example.h5pds.MainActivity
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun server() {
        TestEnv.server
    }

    private val opened = mutableListOf<ActivityController<BCHomeVideoActivity>>()

    /** Home screens left running would keep reacting to the global view models in later tests. */
    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
    }

    private fun requests() = TestEnv.server.requests()

    /**
     * Advances one second, then lets idleUntil run out its 300 limit with a condition that never
     * becomes true, only to drain pending work.
     */
    private fun settle() {
        TestEnv.advance(1)
        TestEnv.idleUntil(300) { false }
    }

    /** The launcher for [user], then the video home it opens; returns the hosted BCHomeFragment. */
    private fun openHome(user: String): Pair<BCHomeVideoActivity, BCHomeFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("userId", user)).setup().get()
        val n = requests().size
        // The home is built from the intent MainActivity started, so it gets exactly the extras
        // the launcher set.
        val home = Robolectric.buildActivity(BCHomeVideoActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().also { opened += it }.get()
        // Two requests: the login and the config fetch that follows a successful login.
        TestEnv.awaitRequests(n, 2)
        return home to home.supportFragmentManager.findFragmentById(R.id.layoutHome) as BCHomeFragment
    }

    @Test
    fun initVideoSdkKeepsWhatLoginSends() {
        val app = RuntimeEnvironment.getApplication()
        val sdk = BCVideoSDK.instance
        // The sign is the lowercase hex MD5 of app_id, timestamp and user_id in alphabetical key
        // order; BigInteger drops leading zeros, so padStart restores all 32 digits.
        val sign = BigInteger(1, MessageDigest.getInstance("MD5").digest("app_id=app-x&timestamp=1700000000&user_id=20004".toByteArray()))
            .toString(16).padStart(32, '0')
        sdk.initVideoSDK(app, "app-x", "20004", 1700000000L, sign)
        assertSame(app, sdk.application)
        assertEquals(app.packageName, sdk.packageName)
        val before = appViewModel.token.value
        var n = requests().size
        HomeVideoViewModel().loginSDK()
        // A successful login sends the login and then the config request, so the wait covers both.
        TestEnv.awaitRequests(n, 2)
        assertNotEquals(before, appViewModel.token.value)
        // That sign with another user id: the server refuses, the token stays and no config is asked.
        sdk.initVideoSDK(app, "app-x", "20005", 1700000000L, sign)
        val token = appViewModel.token.value
        n = requests().size
        HomeVideoViewModel().loginSDK()
        TestEnv.awaitRequests(n, 1)
        assertEquals(token, appViewModel.token.value)
        assertEquals(listOf("POST /api/sdk/app/login"), requests().drop(n))
        // Puts the accepted user back on the shared SDK instance.
        sdk.initVideoSDK(app, "app-x", "20004", 1700000000L, sign)
    }

    @Test
    fun homeLogsInLoadsConfigStartsAdsAndLicenceKeepsTabsHidden() {
        val before = appViewModel.token.value
        val ads = mutableListOf<Boolean>()
        val obs = Observer<Boolean> { ads += it }
        // observeForever collects every value posted while the home starts; the observer is
        // removed right after so it does not outlive the test.
        eventViewModel.advInitSuccess.observeForever(obs)
        ShadowLog.clear()
        val n = requests().size
        val (_, home) = openHome("20003")
        eventViewModel.advInitSuccess.removeObserver(obs)
        assertEquals(listOf("POST /api/sdk/app/login", "GET /api/sdk/app/system/config"), requests().drop(n).take(2))
        assertTrue(appViewModel.token.value!!.isNotEmpty() && appViewModel.token.value != before)
        assertEquals(3, appViewModel.config.value!!.play_ad_gap)
        assertTrue(ads.isNotEmpty() && ads.all { it })
        // The licence callback logs a failing result, so the player is not marked as initialised
        // and the tabs stay unbuilt.
        assertTrue(ShadowLog.getLogsForTag("VideoPlayer").any { it.msg.startsWith("onLicenceLoaded: -1") })
        assertFalse(appViewModel.isTxVideoInit)
        assertEquals(0, home.viewBinding.tabHome.tabCount)
        assertNull(home.viewBinding.vpHome.adapter)
    }

    @Test
    fun homeTabsBehindLicence() {
        val (act, home) = openHome("20006")
        // The licence is refused: build the tabs as its success would, without passing it.
        BCHomeFragment::class.java.getDeclaredMethod("initTab").apply { isAccessible = true }.invoke(home)
        val tabs = home.viewBinding.tabHome
        val vp = home.viewBinding.vpHome
        // As the assertions show, tabs 0, 1 and 2 are Chasing, TV and Recommend; selecting a tab
        // also moves the pager and records the current fragment name.
        tabs.currentTab = 2
        settle()
        assertEquals(3, tabs.tabCount)
        assertEquals(2, vp.currentItem)
        assertEquals(FragmentName.Recommend, appViewModel.homeCurrentFragment)
        tabs.currentTab = 0
        assertEquals(FragmentName.Chasing, appViewModel.homeCurrentFragment)
        // The Chasing empty page's button sets this flag, and the home reacts by switching to tab
        // 1.
        eventViewModel.chasingEmptyClick.value = true
        assertEquals(1, vp.currentItem)
        assertEquals(1, tabs.currentTab)
        assertEquals(FragmentName.TV, appViewModel.homeCurrentFragment)

        // Dragging past the last tab opens the selected recommended video, if one is selected.
        tabs.currentTab = 2
        settle()
        // The touch events go to the pager's first child.
        val rv = vp.getChildAt(0)
        fun drag(video: Int): Intent? {
            appViewModel.selectRecommendVideoDetail.value = VideoDetailBean(video_id = video, episode_no = "1")
            val t = SystemClock.uptimeMillis()
            // A leftward drag of 150 px on the last page, with every event stamped at one shared
            // time.
            for ((a, x) in listOf(MotionEvent.ACTION_DOWN to 250f, MotionEvent.ACTION_MOVE to 200f,
                    MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f))
                rv.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, 100f, 0))
            settle()
            return shadowOf(act).nextStartedActivity
        }
        // A video_id of 0 counts as no selection, so nothing is opened.
        assertNull(drag(0))
        val open = drag(1002)!!
        assertEquals(VideoDetailListNewActivity::class.java.name, open.component!!.className)
        assertTrue(open.getBooleanExtra("isFromRecommend", false))
        assertTrue(open.getStringExtra("VideoId")!!.contains("\"video_id\":1002"))
    }
}
