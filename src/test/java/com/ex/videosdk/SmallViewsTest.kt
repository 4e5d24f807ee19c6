/*
 * Checks small views and helpers one by one: the toolbar, tag items, the introduction text, the
 * nested scrolling host, page transformers, popups, non-null LiveData types and the ActivityExtras
 * delegate. Most tests build their views in one plain activity made lazily on first use; setUp
 * only makes sure the API server is running. Each test sets inputs and reads the resulting layout,
 * transform or value directly, with no looper waits.
 */
package com.ex.videosdk

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.base.adapter.viewpage2.transformer.*
import com.ex.videosdk.databinding.LayoutVideoRecommendCententBinding
import com.ex.videosdk.ext.view.texttag.*
import com.ex.videosdk.livedata.*
import com.ex.videosdk.ui.activity.TvDetailListActivity
import com.ex.videosdk.ui.view.*
import com.ex.videosdk.util.ActivityExtras
import com.ex.videosdk.veiw.xpop.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Minimal activity whose count is backed by ActivityExtras under key "count", with 7 when the
 * intent has no such extra.
 */
class ExtrasActivity : Activity() {
    var count by ActivityExtras("count", 7)
}

/** Views and small parts. */
@RunWith(RobolectricTestRunner::class)
class SmallViewsTest {
    /**
     * Built on first use; JUnit makes a new test instance per test, so each test gets its own
     * activity.
     */
    private val act by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Before
    fun setUp() {
        TestEnv.server
    }

    @Test
    fun toolbarBackFinishesMenuDetail() {
        // The detail screen needs a menuId extra to build its toolbar.
        val a = Robolectric.buildActivity(TvDetailListActivity::class.java, Intent().putExtra("menuId", 1)).setup().get()
        val bar = a.findViewById<ToolBarEx>(R.id.toolbarTvDetail)!!
        bar.initToolBar("again", 25, 25, R.mipmap.icon_back_black, 0) {} // built once: ignored
        // Still one child, so the second initToolBar call added nothing.
        assertEquals(1, bar.childCount)
        bar.setTitle("T")
        assertEquals("T", bar.tvTitle!!.text)
        bar.imageBack!!.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun tagItemLayouts() {
        val t = TagItemViewEx(act)
        // RIGHT alignment puts the text first and the image second in a horizontal row;
        // textMarginImage becomes the divider width, 8 px.
        t.setConfig(TagConfig(Type.TEXT_IMAGE).apply {
            text = "热"; textSize = 30f; imageAlignText = Orientation.RIGHT; textMarginImage = 8
            imageResource = R.mipmap.icon_back_black
        })
        val text = t.getChildAt(0) as TextView
        assertTrue(t.getChildAt(1) is ImageView)
        assertEquals(LinearLayout.HORIZONTAL, t.orientation)
        assertEquals(30f, text.textSize)
        assertEquals(8, t.dividerDrawable.intrinsicWidth)
        val i = TagItemViewEx(act)
        // TOP alignment makes the layout vertical with the image first at the given 40 x 20; an
        // IMAGE tag hides its text child.
        i.setConfig(TagConfig(Type.IMAGE).apply { imageAlignText = Orientation.TOP; imageWidth = 40; imageHeight = 20 })
        val img = i.getChildAt(0)
        assertEquals(LinearLayout.VERTICAL, i.orientation)
        assertEquals(listOf(40, 20), listOf(img.layoutParams.width, img.layoutParams.height))
        assertEquals(View.GONE, i.getChildAt(1).visibility)
        // A URL tag left at its defaults is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { TagItemViewEx(act).setConfig(TagConfig(Type.URL)) }
    }

    @Test
    fun introductionStartsCollapsedAndToggles() {
        val tv = LayoutVideoRecommendCententBinding.inflate(LayoutInflater.from(act)).tvVideoContentIntroduction
        // setText prefixes the episode position: current 3 of total 36 gives "第3集/全36集 简介".
        tv.setText("简介", "3", "36")
        assertEquals("第3集/全36集 简介", tv.text.toString())
        // Collapsed means two lines; each click toggles between two and Int.MAX_VALUE.
        assertEquals(2, tv.maxLines)
        tv.performClick()
        assertEquals(Int.MAX_VALUE, tv.maxLines)
        tv.performClick()
        assertEquals(2, tv.maxLines)
    }

    @Test
    fun nestedHostRoutesChildrenAndGestures() {
        // Records every request the host makes to its parent to stop or allow intercepting.
        val asked = mutableListOf<Boolean>()
        val outer = object : FrameLayout(act) {
            override fun requestDisallowInterceptTouchEvent(d: Boolean) {
                asked += d; super.requestDisallowInterceptTouchEvent(d)
            }
        }
        // The host puts a proxy view between itself and its children, so the pager added to the
        // host ends up inside the proxy.
        val host = NestedScrollableHost(act).also { outer.addView(it) }
        val pager = ViewPager2(act).also { host.addView(it) }
        val proxy = host.proxyView as EnableNestedScrollableHost
        assertSame(proxy, pager.parent)
        // as the inflater does once the XML children are in
        View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(host)
        fun ev(a: Int, x: Float, y: Float) = MotionEvent.obtain(0, 0, a, x, y, 0)
        // On a down event the proxy asks its parent not to intercept and does not intercept
        // itself.
        assertFalse(proxy.onInterceptTouchEvent(ev(MotionEvent.ACTION_DOWN, 0f, 0f)))
        assertEquals(listOf(true), asked)
        // A mostly vertical move of 10 by 200 across a horizontal pager lets the parent intercept
        // again.
        assertFalse(proxy.onInterceptTouchEvent(ev(MotionEvent.ACTION_MOVE, 10f, 200f))) // across the pager
        assertEquals(listOf(true, false), asked)
        // With no pages to scroll to, a horizontal move is taken by the proxy itself.
        assertTrue(proxy.onInterceptTouchEvent(ev(MotionEvent.ACTION_MOVE, 200f, 0f))) // along it, no page to go to
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.nestedScrollingEnabled, "false").build()
        // nestedScrollingEnabled set to false picks the proxy that turns nested scrolling off.
        assertTrue(NestedScrollableHost(act, attrs).proxyView is DisableNestedScrollableHost)
        // the constructor that XML inflation calls
        EnableNestedScrollableHost::class.java.getConstructor(android.content.Context::class.java, android.util.AttributeSet::class.java).newInstance(act, attrs)
    }

    @Test
    fun pageTransformers() {
        val p = View(act)
        // TransAlphScaleFormer scales 0.98 at position 0.1 and 0.9 at -0.5, and stops at exactly
        // 0.8 once a page is a full width or more away.
        TransAlphScaleFormer().apply {
            transformPage(p, 0.1f); assertEquals(0.98f, p.scaleX, 1e-4f); assertEquals(0.75f, p.alpha, 1e-4f)
            transformPage(p, -0.5f); assertEquals(0.9f, p.scaleY, 1e-4f); assertEquals(0.5f, p.alpha, 1e-4f)
            transformPage(p, 3f); assertEquals(0.8f, p.scaleX, 0f)
        }
        StereoPagerTransformer(100f).apply {
            // The view has no width yet, so pivotX 100 on the left-hand page comes from the
            // constructor's value; a right-hand page pivots at 0, and pages beyond one width
            // rotate a full 90 degrees.
            transformPage(p, -0.5f); assertEquals(100f, p.pivotX, 0f); assertEquals(-15.435f, p.rotationY, 0.01f)
            transformPage(p, 0.8f); assertEquals(0f, p.pivotX, 0f); assertEquals(36.864f, p.rotationY, 0.01f)
            transformPage(p, -2f); assertEquals(90f, p.rotationY, 0f)
        }
        // Laying the view out at 100 x 300 gives it a width, so the vertical transformer's pivotX
        // lands at half of it, 50.
        p.layout(0, 0, 100, 300)
        StereoPagerVerticalTransformer(100f).apply {
            // Mirrors the horizontal case on the other axis: a page below pivots at its top, one
            // above at the constructor's 100, and the rotation signs flip.
            transformPage(p, 0.5f); assertEquals(0f, p.pivotY, 0f); assertEquals(-15.435f, p.rotationX, 0.01f)
            assertEquals(50f, p.pivotX, 0f)
            transformPage(p, -0.5f); assertEquals(100f, p.pivotY, 0f); assertEquals(15.435f, p.rotationX, 0.01f)
            transformPage(p, 2f); assertEquals(90f, p.rotationX, 0f)
        }
    }

    @Test
    fun popupsShowTheirContent() {
        val root = act.findViewById<ViewGroup>(android.R.id.content)!!
        var dismissed = 0
        val v = List(4) { TextView(act) }
        listOf(
            AttachPopupViewEx(act, v[0]) { dismissed++ }, BottomPopupViewEx(act, v[1]),
            DrawerPopupViewEx(act, v[2]), CenterPopupViewEx(act, v[3])
        ).forEachIndexed { n, p ->
            XPopup.Builder(act).isDestroyOnDismiss(true).asCustom(p).show()
            // Each popup holds its TextView one container deep and is itself attached to the
            // activity's content root.
            assertSame(p, v[n].parent.parent)
            assertSame(root, p.parent)
            p.dismiss()
        }
        // Only the attach popup was given a dismiss callback, so four dismissals count once.
        assertEquals(1, dismissed)
    }

    @Test
    fun nullSafeLiveDataAndExtras() {
        assertEquals(false, BooleanLiveData().value)
        assertEquals(0, IntLiveData().value)
        assertEquals(0.0, DoubleLiveData().value, 0.0)
        assertEquals(1.5f, FloatLiveData(1.5f).value)
        val s = StringLiveData()
        assertEquals("", s.value)
        s.value = "a"
        // The cast is the only way to store null; reading it back still yields "", so
        // StringLiveData never hands out null.
        @Suppress("UNCHECKED_CAST") (s as MutableLiveData<String?>).value = null
        assertEquals("", s.value)
        // The activity is only built, not set up; the delegate reads the intent when count is
        // first read.
        val a = Robolectric.buildActivity(ExtrasActivity::class.java, Intent().putExtra("count", 3)).get()
        assertEquals(3, a.count)
        a.intent.putExtra("count", 4)
        assertEquals(3, a.count) // kept after the first read
        // A set replaces the cached value, and a later read returns it.
        a.count = 9
        assertEquals(9, a.count)
        assertEquals(7, Robolectric.buildActivity(ExtrasActivity::class.java).get().count) // no extra
    }
}
