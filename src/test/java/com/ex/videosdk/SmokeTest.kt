package com.ex.videosdk

import android.content.Intent
import android.os.Looper
import apiserver.ApiServer
import com.ex.videosdk.ui.BCHomeVideoActivity
import com.ex.videosdk.ui.activity.TvDetailListActivity
import com.ex.videosdk.ui.activity.VideoDetailListActivity
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.example.h5pds.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    companion object {
        val server: ApiServer by lazy { ApiServer.start().also { System.setProperty("videosdk.host", it.url()) } }
    }

    private fun idle() {
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
    }

    @Test
    fun startAll() {
        server
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val next = shadowOf(main.get()).nextStartedActivity
        println("next: $next")
        val home = Robolectric.buildActivity(BCHomeVideoActivity::class.java, next).setup()
        idle()
        println(server.requests())
        val tv = Robolectric.buildActivity(TvDetailListActivity::class.java, Intent().putExtra("menuId", 1)).setup()
        idle()
        val det = Robolectric.buildActivity(VideoDetailListNewActivity::class.java, Intent().putExtra("VideoId", "{\"video_id\":1001}")).setup()
        idle()
        val det2 = Robolectric.buildActivity(VideoDetailListActivity::class.java, Intent().putExtra("VideoId", "{\"video_id\":1001}")).setup()
        idle()
        println(server.requests())
    }
}
