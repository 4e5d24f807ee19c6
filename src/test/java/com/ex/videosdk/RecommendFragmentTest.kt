/*
 * Robolectric tests of the recommendation feed, a pager of VideoRecommendFragment pages, and of
 * the standalone VideoRecommYkFragment page. host logs a user in, waits for the config object to
 * be replaced, runs an optional prep step, then attaches a RecommendFragment to a fresh activity
 * and waits until its recommend list has a value. The activities are collected so the After hook
 * can destroy them.
 */
package com.ex.videosdk

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.fragment.RecommendFragment
import com.ex.videosdk.ui.fragment.VideoRecommYkFragment
import com.ex.videosdk.ui.fragment.VideoRecommendFragment
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer
import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer.PlayerState.PAUSE
import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer.PlayerState.PLAYING
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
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

/** The RecommendFragment feed and the VideoRecommYkFragment page. */
@RunWith(RobolectricTestRunner::class)
class RecommendFragmentTest {
    private val ctls = mutableListOf<ActivityController<AppCompatActivity>>()
    @After fun close() = ctls.forEach { it.destroy() }

    private fun host(user: String, prep: () -> Unit = {}): RecommendFragment {
        TestEnv.server
        // Compared by identity below: a fresh login replaces the config object even when its
        // content is equal.
        val old = appViewModel.config.value
        (RuntimeEnvironment.getApplication() as Application).getInstanceInit(user)
        HomeVideoViewModel().loginSDK()
        TestEnv.idleUntil { appViewModel.config.value !== old }
        // prep runs after login but before the feed loads, so it can change state the first
        // request uses, such as the token.
        prep()
        val f = RecommendFragment.newInstance()
        ctls += Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ctls.last().get().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        // The refused-token test also gets past this wait, so the list is set even when the
        // request fails.
        TestEnv.idleUntil { f.mViewModel.liveDataRecommendList.value != null }
        // Two more seconds let the first page start playing.
        TestEnv.advance(2)
        return f
    }

    @Test
    fun feedPlaysItsPages() {
        val f = host("40010")
        fun page(id: Int) = f.childFragmentManager.fragments.filterIsInstance<VideoRecommendFragment>()
            .first { it.recommendData.video_id == id }.viewBinding.playRecommend
        // Only the page in front plays.
        fun playing() = f.childFragmentManager.fragments.filterIsInstance<VideoRecommendFragment>()
            .filter { it.viewBinding.playRecommend.mCurrentPlayState == PLAYING }.map { it.recommendData.video_id }
        // The test server's feed has ten items, with 1001 first and 1002 second.
        assertEquals(10, f.mViewBinding.vpRecommend.adapter!!.itemCount)
        assertEquals(listOf(1001), playing())
        // Moving to page 1 pauses 1001, starts 1002 and publishes it as the selected recommend
        // video, which the home's drag past the last tab opens.
        f.mViewBinding.vpRecommend.currentItem = 1
        TestEnv.advance(2)
        assertEquals(PAUSE, page(1001).mCurrentPlayState)
        assertEquals(listOf(1002), playing())
        assertEquals(1002, appViewModel.selectRecommendVideoDetail.value?.video_id)
        f.mViewBinding.vpRecommend.currentItem = 0
        TestEnv.advance(2)
        assertEquals(listOf(1001), playing())
    }

    @Test
    fun refusedTokenShowsTheErrorPage() {
        // A bad token set after login makes the feed request fail, so the list is hidden and the
        // error page is shown in the activity.
        val f = host("40011") { appViewModel.token.value = "expired" }
        assertEquals(View.INVISIBLE, f.mViewBinding.refreshRecommend.visibility)
        assertNotNull(f.requireActivity().findViewById(R.id.error_text))
    }

    @Test
    fun ykPagePlaysSwitchesAndOpensEpisodes() {
        ctls += Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val a = ctls.last().get()
        // The page plays from tcplayer_file_id, so the extra checked at the end carries the second
        // episode's file id.
        val bean = VideoDetailBean(video_id = 1003, episode_no = "1", tcplayer_file_id = "file-1003-01")
        val f = VideoRecommYkFragment.newInstance(0, bean)
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        TestEnv.advance(2)
        val p = f.requireView().findViewById<RecommendVideoPlayer>(R.id.playerRecommend)!!
        assertEquals(PLAYING, p.mCurrentPlayState)
        // Switching episodes restarts the same player from the start, so after two seconds it is
        // under three.
        f.setCurrentVideoDetail(bean.copy(episode_no = "2", tcplayer_file_id = "file-1003-02"))
        TestEnv.advance(2)
        assertEquals(PLAYING, p.mCurrentPlayState)
        assertTrue(p.getCurrentTime() < 3)
        // View-all pauses the player before it opens the episode list with the current episode's
        // data.
        p.vbContent.btnVideoContentViewAll.performClick()
        assertEquals(PAUSE, p.mCurrentPlayState)
        assertTrue(shadowOf(a).nextStartedActivity.getStringExtra("VideoId")!!.contains("file-1003-02"))
    }
}
