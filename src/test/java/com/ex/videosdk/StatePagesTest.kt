/*
 * Covers the list-loading helpers loadListData and loadNoRefreshListData and the state pages a
 * LoadSir LoadService shows over a list. setUp puts a RecyclerView inside a SmartRefreshLayoutEx
 * in a fresh activity and wraps the refresh layout with loadServiceInit, whose retry action counts
 * reloads. page() builds one result at a time; each test feeds a sequence of them and checks the
 * adapter contents, no-more and refresh state, and which page text is showing after each step.
 */
package com.ex.videosdk

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.HomeTabSteps.noMore
import com.ex.videosdk.bean.BaseListBean.BaseVideoBean
import com.ex.videosdk.ext.lastClickTimes
import com.ex.videosdk.ext.loadListData
import com.ex.videosdk.ext.loadNoRefreshListData
import com.ex.videosdk.ext.loadServiceInit
import com.ex.videosdk.ext.setEmpty
import com.ex.videosdk.ext.showEmpty
import com.ex.videosdk.ext.showError
import com.ex.videosdk.network.base.ListDataUiState
import com.ex.videosdk.refresh.SmartRefreshLayoutEx
import com.ex.videosdk.ui.adapter.AdapterChasing
import com.ex.videosdk.ui.callback.LoadingCallback
import com.kingja.loadsir.core.LoadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatePagesTest {
    private lateinit var rl: SmartRefreshLayoutEx
    private lateinit var rv: RecyclerView
    private lateinit var ls: LoadService<Any>
    /**
     * Created with each test instance, so every test starts with an empty list.
     */
    private val adapter = AdapterChasing(arrayListOf())
    private var reloads = 0

    @Before fun setUp() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        rl = SmartRefreshLayoutEx(a)
        rv = RecyclerView(a).also { rl.addView(it) }
        a.setContentView(FrameLayout(a).apply { addView(rl) })
        // The lambda is the retry action the error and empty pages run; reloads counts its calls.
        ls = loadServiceInit(500, rl) { reloads++ }
    }

    private fun v(vararg ids: Int) = ids.map { BaseVideoBean(video_id = it) }.toMutableList()
    private fun ids() = adapter.items.map { it.video_id }
    /**
     * Returns text only when the view exists and is shown; null means that page is hidden or
     * absent.
     */
    private fun text(id: Int) = ls.loadLayout.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()
    /** One page result, built the way HomeVideoViewModel builds them. */
    private fun page(ok: Boolean, refresh: Boolean, vararg ids: Int) =
        ListDataUiState(ok, if (ok) "" else "网络异常", refresh, ids.isEmpty(), ids.isNotEmpty(), ids.isEmpty() && refresh, v(*ids))

    @Test fun loadListDataBranches() {
        // A refresh replaces the rows and a next page appends them: 1, 2 then 1, 2, 3.
        loadListData(page(true, true, 1, 2), adapter, ls, rv, rl)
        assertEquals(listOf(1, 2), ids())
        assertEquals(View.VISIBLE, rl.visibility)
        loadListData(page(true, false, 3), adapter, ls, rv, rl)
        assertEquals(listOf(1, 2, 3), ids())
        assertEquals(false, noMore(rl))
        // An empty next page keeps the rows and marks the footer as having no more data.
        loadListData(page(true, false), adapter, ls, rv, rl)
        assertEquals(listOf(1, 2, 3), ids())
        assertEquals(true, noMore(rl))
        // a last page that still has rows
        loadListData(ListDataUiState(true, listData = v(4)), adapter, ls, rv, rl)
        assertEquals(listOf(1, 2, 3, 4), ids())
        rl.resetNoMoreData()
        // A failed next page keeps the rows and sets no-more, without covering the list with the
        // error page.
        loadListData(page(false, false), adapter, ls, rv, rl)
        assertEquals(listOf(1, 2, 3, 4), ids())
        assertEquals(true, noMore(rl))
        assertNull(text(R.id.error_text))
        rl.setOnRefreshListener { }
        // autoRefresh needs a listener to start; starting it lets the failed refresh below be seen
        // to stop it.
        assertTrue(rl.autoRefresh())
        TestEnv.advance(1)
        loadListData(page(false, true), adapter, ls, rv, rl)
        TestEnv.advance(1)
        assertFalse(rl.isRefreshing)
        // A failed refresh shows the error page with the result's message.
        assertEquals("网络异常", text(R.id.error_text))
        // An empty successful refresh clears the rows and swaps the error page for the empty page.
        loadListData(page(true, true), adapter, ls, rv, rl)
        assertEquals(listOf<Int>(), ids())
        assertEquals("暂无数据", text(R.id.tvCallBackEmptyTitle))
        assertNull(text(R.id.error_text))
    }

    @Test fun loadNoRefreshListDataBranches() {
        // Runs the same kind of sequence without a refresh layout: [1], then [1, 2], then
        // unchanged, then [1, 2, 3].
        loadNoRefreshListData(page(true, true, 1), ls, adapter)
        loadNoRefreshListData(page(true, false, 2), ls, adapter)
        loadNoRefreshListData(page(true, false), ls, adapter)
        loadNoRefreshListData(ListDataUiState(true, listData = v(3)), ls, adapter)
        assertEquals(listOf(1, 2, 3), ids())
        // Unlike loadListData, a failed next page here shows the error page.
        loadNoRefreshListData(page(false, false), ls, adapter)
        assertEquals("网络异常", text(R.id.error_text))
        loadNoRefreshListData(page(true, true), ls, adapter)
        assertEquals("暂无数据", text(R.id.tvCallBackEmptyTitle))
    }

    @Test fun pagesTextsAndThrottledReload() {
        // Resets the shared last-click time so a click from an earlier test cannot make the first
        // click here look too soon.
        lastClickTimes = 0
        ls.showError()
        assertEquals("加载失败，点击重试", text(R.id.error_text))
        val error = ls.loadLayout.requireViewById<View>(R.id.error_text).parent as View
        error.performClick()
        // Two quick clicks make one reload; after a 550 ms pause a third click makes another.
        error.performClick()
        assertEquals(1, reloads)
        Thread.sleep(550)
        error.performClick()
        assertEquals(2, reloads)
        ls.showCallback(LoadingCallback::class.java)
        Thread.sleep(550)
        (ls.loadLayout.requireViewById<View>(R.id.ivLoading).parent as View).performClick()
        assertEquals(2, reloads)
        // setEmpty sets the title and hides the image for the next empty page, which loadListData
        // then shows with the "点击重试" hint.
        ls.setEmpty("没有内容", isShowImg = false)
        loadListData(page(true, true), adapter, ls, rv, rl)
        assertEquals("没有内容", text(R.id.tvCallBackEmptyTitle))
        assertEquals("点击重试", text(R.id.tvCallBackEmptyTry))
        val img = ls.loadLayout.requireViewById<View>(R.id.ivCallBackEmptyImg)
        assertEquals(View.GONE, img.visibility)
        // showEmpty with no arguments keeps the title set earlier but shows the image again.
        ls.showEmpty()
        assertEquals("没有内容", text(R.id.tvCallBackEmptyTitle))
        assertEquals(View.VISIBLE, img.visibility)
    }
}
