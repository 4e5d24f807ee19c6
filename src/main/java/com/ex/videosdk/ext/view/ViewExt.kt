/*
 * View helpers: click throttling, dp conversion, visibility toggles, RecyclerView setup and Glide
 * image loading.
 */
package com.ex.videosdk.ext.view

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/**
 * Clicks closer than interval ms to the last accepted one on this view are dropped.
 */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    // Kept per call, so each listener has its own window. With clicks at 1000, 1300 and 1600 ms,
    // the first and third run, since a dropped click doesn't reset the window.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            action(it)
        }
    }
}

/**
 * Uses the system density and adds 0.5 to round: 10 dp at density 2.75 is 27.5 + 0.5, giving 28.
 */
val Int.dp2px: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * JvmName stops this clashing with the dp2px getter, which also compiles to getDp2px(int).
 */
@JvmName("dp2pxOf")
fun Int.getDp2px(): Int = dp2px

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

fun RecyclerView.init(
    layoutManager: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    return this
}

fun ImageView.load(url: String?, width: Int = 0) {
    // A positive width asks Glide for that width with the source height; 0 leaves the sizing to
    // the view.
    Glide.with(this).load(url)
        .apply { if (width > 0) override(width, Target.SIZE_ORIGINAL) }
        .into(this)
}

fun ImageView.load(res: Int) {
    Glide.with(this).load(res).into(this)
}

fun ImageView.loads(url: String?) {
    Glide.with(this).load(url).centerCrop().into(this)
}

infix fun TextView.setTextEx(text: CharSequence?): TextView {
    this.text = text
    return this
}
