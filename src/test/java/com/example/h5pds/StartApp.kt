package com.example.h5pds

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ex.videosdk.TestEnv
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.ui.BCHomeVideoActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import kotlin.system.exitProcess

/**
 * The start, not a test: starts the API server replacement, runs the launcher under Robolectric
 * against it, then prints the screen it ends on, writes it as a PNG and prints the server's requests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun run() {
        val server = TestEnv.server
        println("API server: ${server.url()}")
        val launcher = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent().putExtra("userId", "10001")
        ).setup().get()
        val home = Robolectric.buildActivity(
            BCHomeVideoActivity::class.java, shadowOf(launcher).nextStartedActivity
        ).setup().get()
        TestEnv.idleUntil { appViewModel.config.value != null }
        TestEnv.advance(3)
        ShadowLog.getLogsForTag("VideoPlayer").forEach { println("log: ${it.msg}") }
        val root = home.window.decorView
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        println("screen: ${home.javaClass.simpleName}")
        println("texts: ${if (texts.isEmpty()) "(none)" else texts.joinToString(" | ")}")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png: ${png.absolutePath}")
        server.requests().forEach { println("request: $it") }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
