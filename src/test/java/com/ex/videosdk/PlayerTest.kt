/*
 * Robolectric tests of the player views' states: playing, pausing on tap, seeking, ending,
 * restarting and hiding the controls. show builds a fresh activity and makes the player its
 * content view, so layout and clicks behave as they do on screen. Playback moves only with
 * TestEnv.advance, one unit per second of a one-minute clip, and the first second goes to starting
 * playback, so each advance puts the clip at a known position.
 */
package com.ex.videosdk

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.view.videoplayer.DetailVideoPlayer
import com.ex.videosdk.ui.view.videoplayer.RecommendVideoPlayer
import com.ex.videosdk.ui.view.videoplayer.VideoSDKBasePlayer.PlayerState.*
import com.tencent.rtmp.TXPlayInfoParams
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player views over the Tencent stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private fun <P : View> show(make: (Context) -> P): P {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return make(a).also { a.setContentView(it) }
    }

    @Test
    fun playPauseSeekEndAndRestart() {
        val p = show(::RecommendVideoPlayer)
        // initVideoInform returns the player, so the play call chains onto it.
        p.initVideoInform(VideoDetailBean()).playWithFileId(TXPlayInfoParams(1, "f", "s"))
        TestEnv.advance(1)
        assertEquals(PLAYING, p.mCurrentPlayState)
        assertEquals(View.VISIBLE, p.seekBarProgress.visibility)
        TestEnv.advance(29)
        // The first second went to starting, so 29 more seconds put the clip at 29 of 60.
        assertEquals("00:29 / 01:00", p.vbRoot.tvProgressTime.text.toString())
        p.vbRoot.root.performClick()
        TestEnv.advance(3)
        assertEquals(PAUSE, p.mCurrentPlayState)
        assertEquals(View.VISIBLE, p.vbRoot.ivPause.visibility)
        // Setting the progress alone does not seek; calling the stop-tracking hook, as a finished
        // drag does, seeks to 45 and resumes playback.
        p.seekBarProgress.progress = 45
        shadowOf(p.seekBarProgress).onSeekBarChangeListener.onStopTrackingTouch(p.seekBarProgress)
        TestEnv.advance(1)
        assertEquals(PLAYING, p.mCurrentPlayState)
        // 45 plus the one second advanced, within half a second.
        assertEquals(46f, p.getCurrentTime(), 0.5f)
        TestEnv.advance(20)
        // From 46 the remaining 14 seconds run out inside 20, so the clip ends.
        assertEquals(END, p.mCurrentPlayState)
        p.vbRoot.ivPause.performClick()
        TestEnv.advance(2)
        assertEquals(PLAYING, p.mCurrentPlayState)
        // Restarting from the end plays from the start, so two seconds in gives about 2.
        assertEquals(2f, p.getCurrentTime(), 0.5f)
        // a player error stops playback
        p.onPlayEvent(p.txVodPlayer, -2301, Bundle())
        assertEquals(PAUSE, p.mCurrentPlayState)
        // The error resets the position to 0 as well as pausing.
        assertEquals(0f, p.getCurrentTime())
        // a url played to its end: a tap on the picture leaves it ended, the play button restarts the url
        val u = show(::RecommendVideoPlayer)
        u.initVideoInform(VideoDetailBean()).playWithUrl("http://localhost/v.mp4")
        TestEnv.advance(61)
        u.vbRoot.root.performClick()
        assertEquals(END, u.mCurrentPlayState)
        u.vbRoot.ivPause.performClick()
        TestEnv.advance(2)
        assertEquals(PLAYING, u.mCurrentPlayState)
        assertEquals(2f, u.getCurrentTime(), 0.5f)
    }

    @Test
    fun controlsHideAfterTwoAndAHalfSeconds() {
        val p = show(::DetailVideoPlayer)
        p.initVideoInform(VideoDetailBean()).playWithFileId(TXPlayInfoParams(1, "f", "s"))
        // Four seconds is past the hide delay, so the controls are hidden without any tap.
        TestEnv.advance(4)
        assertEquals(View.GONE, p.vbContent.root.visibility)
        p.vbRoot.root.performClick()
        assertEquals(View.VISIBLE, p.vbContent.root.visibility)
        assertEquals(View.VISIBLE, p.vbBottom.root.visibility)
        // Two seconds after the tap the controls still show; one more second passes the 2.5 s
        // delay, which hides the content and the pause button together.
        TestEnv.advance(2)
        assertEquals(View.VISIBLE, p.vbContent.root.visibility)
        TestEnv.advance(1)
        assertEquals(View.GONE, p.vbContent.root.visibility)
        assertEquals(View.GONE, p.vbRoot.ivPause.visibility)
    }
}
