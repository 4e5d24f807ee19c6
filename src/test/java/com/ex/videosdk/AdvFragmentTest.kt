/*
 * Robolectric tests for the ad page that appears among the episode player's pages, and for the
 * same page built directly by AdvFragment.newInstance. Each test logs a user in and counts the
 * test server's requests first, then passes that count and the exposure request line to
 * EpisodePlayerSteps.reqs, so traffic from earlier steps is not counted. The second test edits the
 * shared appViewModel config and puts it back in finally, because that view model is not rebuilt
 * per test.
 */
package com.ex.videosdk

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.fragment.AdvFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdvFragmentTest {
    private val exposure = "POST /api/sdk/app/video/ad_exposure"

    @Before
    fun setUp() {
        // Read only for its side effect, so the shared server exists before any step sends a
        // request.
        TestEnv.server
    }

    /**
     * Closes whatever EpisodePlayerSteps opened, so later tests start without it.
     */
    @After
    fun tearDown() = EpisodePlayerSteps.close()

    @Test
    fun adPageOfTheEpisodePlayerLoadsAnAdAndReportsItsExposure() {
        EpisodePlayerSteps.login("50020")
        val n = TestEnv.server.requests().size
        val a = EpisodePlayerSteps.openDetail(1010)
        // The exposure report arrives asynchronously, so the test idles until at least one appears
        // before it inspects the ad view.
        TestEnv.idleUntil { EpisodePlayerSteps.reqs(n, exposure) > 0 }
        val ad = a.supportFragmentManager.fragments.filterIsInstance<AdvFragment>().single()
        assertEquals(1, ad.viewBinding.layoutAdv.childCount)
        assertEquals(1, EpisodePlayerSteps.reqs(n, exposure))
    }

    @Test
    fun recommendPlacementIsUsedForRecommendItemsAndNoPlacementMeansNoAd() {
        EpisodePlayerSteps.login("50021")
        val config = appViewModel.config.value!!
        // An empty play placement id is the case under test: the plain ad page must then add no ad
        // view and hide its tip, while the recommend page still loads its ad.
        appViewModel.config.value = config.copy(play_placement_id = "")
        try {
            val host = EpisodePlayerSteps.start(AppCompatActivity::class.java, null)
            val recommend = AdvFragment.newInstance(VideoDetailBean(isAdv = true, isRecommend = true))
            val play = AdvFragment.newInstance(VideoDetailBean(isAdv = true))
            val n = TestEnv.server.requests().size
            host.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, recommend).add(android.R.id.content, play).commitNow()
            TestEnv.awaitRequests(n)
            // Only the recommend page reports an exposure, so there is one request in total.
            assertEquals(1, EpisodePlayerSteps.reqs(n, exposure))
            assertEquals(1, recommend.viewBinding.layoutAdv.childCount)
            assertEquals(View.VISIBLE, recommend.viewBinding.tvAdvTip.visibility)
            assertEquals(0, play.viewBinding.layoutAdv.childCount)
            assertEquals(View.GONE, play.viewBinding.tvAdvTip.visibility)
        } finally {
            appViewModel.config.value = config
        }
    }
}
