/*
 * Robolectric tests of the SDK's common helpers: object storage in SharedPreferences, number and
 * text formatting, debounced click listeners, the clipboard, accessibility checks, dp conversion,
 * and work run after a delay or off the main thread. Each test calls the helpers directly with the
 * application context and checks the values they return or the threads they run on.
 */
package com.ex.videosdk

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.util.*
import com.google.gson.JsonSyntaxException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** CommonExt helpers. */
@RunWith(RobolectricTestRunner::class)
class CommonExtTest {
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Test
    fun objectStoreInPreferences() {
        assertNull(readSP("NeverSaved"))
        // Writes an entry that readSP cannot turn back into an object; reading it must give null
        // rather than throw.
        BCApplication.instance.getSharedPreferences("base64Bad", Context.MODE_PRIVATE).edit().putString("Bad", "AAAA").commit()
        assertNull(readSP("Bad"))
        saveSP(arrayListOf("a", "b"), "User")
        saveSP(hashMapOf("k" to 1), "Other")
        saveSP(Any(), "Other") // not Serializable: the stored one stays
        assertEquals(listOf("a", "b"), readSP("User"))
        assertEquals(mapOf("k" to 1), readSP("Other"))
        clearSP() // only its fixed names
        assertNull(readSP("User"))
        // User is among clearSP's fixed names and Other is not, so only Other survives.
        assertEquals(mapOf("k" to 1), readSP("Other"))
    }

    @Test
    fun textAndNumberFormats() {
        assertEquals(0.0, (null as String?).toDoubleSafe(), 0.0)
        assertEquals(0.0, "  ".toDoubleSafe(), 0.0)
        // Any text that is not wholly a number, including blanks and null, becomes 0.0 instead of
        // throwing.
        assertEquals(0.0, "12abc".toDoubleSafe(), 0.0)
        // Input is trimmed and rounded to two decimals, so " 3.456 " gives "3.46".
        assertEquals("3.46", " 3.456 ".to2Double())
        // Large magnitudes, negative ones too, are divided by 10000 and take the 万 suffix: 123456
        // gives 12.35. 9999 keeps its value; both forms show two decimals.
        assertEquals("12.35万", 123456.0.toWan().toString())
        assertEquals("-1000.00万", (-10_000_000.0).toWan().toString())
        assertEquals("9999.00", 9999.0.toWan().toString())
        assertEquals("12.34%", 0.1234.toPercent())
        // Each element is followed by "->", so the result ends with it, and an empty list gives an
        // empty string.
        assertEquals("a->b->", converToString(arrayListOf("a", "b")))
        assertEquals("", converToString(arrayListOf()))
        assertEquals("a\nb", "a<br>b".toHtml().toString())
        assertEquals(1001, """{"video_id":1001}""".jsonToBean(VideoDetailBean::class.java).video_id)
        // Malformed JSON reaches the caller as Gson's JsonSyntaxException.
        assertThrows(JsonSyntaxException::class.java) { "{\"video_id\":[".jsonToBean(VideoDetailBean::class.java) }
    }

    @Test
    fun debouncedClicks() {
        val (a, b, c, d) = List(4) { View(ctx) }
        val hits = mutableListOf<View>()
        setOnclick(a, null, b) { hits += it }
        // setOnclick shares one window across all its views, so b's click right after a's is
        // dropped; the null entry is skipped without failing.
        a.performClick(); b.performClick() // one shared 1 s window
        assertEquals(listOf(a), hits)
        // Both the wall clock and the scheduler move past the 1 s window before b is clicked
        // again.
        Thread.sleep(1010); TestEnv.advance(2)
        b.performClick()
        assertEquals(listOf(a, b), hits)
        hits.clear()
        setOnclickNoRepeat(c, d, interval = 60_000) { hits += it }
        // d is not blocked by c's click, but c's second click falls inside its own 60 s window.
        c.performClick(); d.performClick(); c.performClick() // a window per view
        assertEquals(listOf(c, d), hits)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun systemHelpers() {
        ctx.copyToClipboard("abc")
        assertEquals("abc", ctx.clipboardManager!!.primaryClip!!.getItemAt(0).text)
        assertFalse(ctx.checkAccessibilityServiceEnabled("com.a/.S"))
        Settings.Secure.putString(ctx.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.x/.A:com.a/.S")
        // Matching ignores case and checks each colon-separated entry; a bare package name does
        // not match a full component entry.
        assertTrue(ctx.checkAccessibilityServiceEnabled("COM.A/.s"))
        assertFalse(ctx.checkAccessibilityServiceEnabled("com.a"))
        // xxhdpi is density 3: 10 dp gives 30 px, 32 px gives 10.67 dp rounded to 11, and 31 px
        // gives 10.33, which becomes 10.
        assertEquals(30, ctx.dp2px(10))
        assertEquals(11, ctx.px2dp(32))
        assertEquals(10, View(ctx).px2dp(31))
    }

    @Test
    fun backgroundAndDelayedWork() {
        val main = Looper.getMainLooper().thread
        var delayed: Thread? = null
        // The delayed block must not run at once, and it must later run on the main thread.
        loadingDelay(50) { delayed = Thread.currentThread() }
        assertNull(delayed)
        assertTrue(TestEnv.idleUntil { delayed != null })
        assertSame(main, delayed)
        var doing: Thread? = null
        var ok = 0
        var err: Throwable? = null
        loadingChildThread(onDoing = { doing = Thread.currentThread() }, onSuccess = { ok++ }, onError = { err = it })
        assertTrue(TestEnv.idleUntil { ok > 0 })
        assertNotSame(main, doing)
        // Even an Error thrown in onDoing reaches onError and onSuccess is skipped, so ok stays at
        // 1.
        loadingChildThread(onDoing = { throw Error("x") }, onSuccess = { ok++ }, onError = { err = it })
        assertTrue(TestEnv.idleUntil { err != null })
        assertEquals("x", err!!.message)
        assertEquals(1, ok)
    }
}
