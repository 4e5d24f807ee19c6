package com.example.h5pds

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.Observer
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.ui.BCHomeVideoActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.concurrent.thread

/** Answers every query with one "_data" row: "/img/" + the selection argument or the Uri's last segment. */
class MediaStand : ContentProvider() {
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf("/img/" + (a?.get(0) ?: u.lastPathSegment))) }
    override fun onCreate() = true
    override fun getType(u: Uri): String? = null
    override fun insert(u: Uri, v: ContentValues?): Uri? = null
    override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class HostAppTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun md5(s: String) =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())).toString(16).padStart(32, '0')

    @Test
    fun launcherSignsAndOpensVideoHome() {
        assertTrue(app is Application)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("userId", "20001")).setup().get()
        val sdk = BCVideoSDK.instance
        assertSame(app, sdk.application)
        assertEquals("20001", sdk.userId)
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - sdk.timestamp) < 5)
        assertEquals(md5("app_id=YOUR_BC_APP_ID&timestamp=${sdk.timestamp}&user_id=20001"), sdk.sign)
        assertEquals(BCHomeVideoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // No "userId" extra: the launcher falls back to user 10001.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals("10001", sdk.userId)
    }

    @Test
    fun douyinCallbackBroadcastsOrToastsAndFinishes() {
        fun entry(i: Intent) = Robolectric.buildActivity(DouYinEntryActivity::class.java, i).setup().get()
        val ok = entry(Intent().putExtra(DouYinOpenApi.EXTRA_AUTH_CODE, "code-20002"))
        val sent = shadowOf(app).broadcastIntents.single()
        assertEquals("com.example.h5pds.DouYin_LOGIN_SUCCESS", sent.action)
        assertEquals("code-20002", sent.getStringExtra("code"))
        assertEquals(app.packageName, sent.`package`)
        assertTrue(ok.isFinishing)
        val refused = entry(Intent().putExtra(DouYinOpenApi.EXTRA_ERROR_CODE, -2))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("授权失败"))
        assertTrue(refused.isFinishing)
        val unreadable = entry(Intent())
        assertEquals("intent出错啦", ShadowToast.getTextOfLatestToast())
        assertTrue(unreadable.isFinishing)
        assertEquals(1, shadowOf(app).broadcastIntents.size)
    }

    @Test
    fun hostHelpers() {
        val vm = SharedViewModel()
        thread { vm.setAuthCode("c1") }.join()
        idle()
        assertEquals("c1", vm.authCodeLiveData.value)

        val prefs = app.getSharedPreferences("t1", 0)
        val live = SharedPreferencesLiveData(prefs, "name")
        val seen = mutableListOf<String>()
        val obs = Observer<String> { seen += it }
        live.observeForever(obs)
        idle()
        prefs.edit().putString("name", "a").commit()
        idle()
        prefs.edit().putString("other", "x").commit()
        idle()
        live.removeObserver(obs)
        prefs.edit().putString("name", "b").commit()
        idle()
        assertEquals(listOf("", "a"), seen)

        val bmp = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)
        val png = Util.Bitmap2Bytes(bmp, true)!!
        assertTrue(bmp.isRecycled)
        val back = Base64ToBitmapConverter.base64ToBitmap("data:image/png;base64," + Base64.encodeToString(png, 0))
        assertEquals(listOf(3, 2), listOf(back.width, back.height))
        assertNull(Util.Bitmap2Bytes(null, false))
        assertNull(Base64ToBitmapConverter.base64ToBitmap("no comma"))
        assertNull(Base64ToBitmapConverter.base64ToBitmap("data:,A"))

        fun path(u: String?) = UriUtil.convertUriToPath(app, u?.let(Uri::parse))
        assertNull(path(null))
        assertEquals("/sdcard/a.png", path("file:///sdcard/a.png"))
        assertEquals("http://h/a.png", path("http://h/a.png"))
        assertNull(path("https://h/a.png"))
        assertEquals("", path("content://nobody/x"))
        Robolectric.buildContentProvider(MediaStand::class.java).create("media")
        assertEquals("/img/7", path("content://media/external/images/media/7"))
        assertEquals("/img/42", path("content://docs/document/image:42"))
        assertEquals("/img/9", UriUtil.getImagePath(app, Uri.parse("content://media/external/images/media/9"), "_id=9"))
    }
}
