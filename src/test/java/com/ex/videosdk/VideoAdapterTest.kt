package com.ex.videosdk

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.adapter.VideoAdapter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** RecyclerView pages of players, one per position, and the preload. */
@RunWith(RobolectricTestRunner::class)
class VideoAdapterTest {
    @Test
    fun onePlayerPerPositionAndPreload() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val ad = VideoAdapter(a, (1..3).map { VideoDetailBean(video_id = 1001, tcplayer_file_id = "file-1001-0$it") })
        val rv = RecyclerView(a).apply { layoutManager = LinearLayoutManager(a); adapter = ad }
        a.setContentView(rv)
        TestEnv.advance(2)
        assertEquals(setOf(0), ad.playerList.keys)
        assertEquals(2f, ad.playerList[0]!!.currentPlaybackTime)
        ad.preloadVideo(1); ad.preloadVideo(3); ad.preloadVideo(-1)
        val pre = ad.playerList[1]!!
        TestEnv.advance(2)
        assertEquals(setOf(0, 1), ad.playerList.keys)
        assertEquals(0f, pre.currentPlaybackTime)
        rv.scrollToPosition(1)
        TestEnv.advance(2)
        assertSame(pre, ad.playerList[1])
        assertTrue(pre.currentPlaybackTime > 0)
        val view = rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.txCloudViewDetailList)
        assertSame(view, ad.videoViewList[1])
    }
}
