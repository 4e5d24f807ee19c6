/*
 * TextView helpers: place one sized compound icon, and recolour every occurrence of a substring in
 * the current text.
 */
package com.ex.videosdk.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ex.videosdk.ext.view.dp2px

/**
 * Puts the drawable res, width x height dp, at side 0 left, 1 right, 2 top or 3 bottom; res 0
 * clears the icons.
 */
fun TextView.setDrawablesIcon(width: Int, height: Int, side: Int, res: Int): TextView {
    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set here in px.
    val drawable = if (res == 0) null else ContextCompat.getDrawable(context, res)?.apply {
        setBounds(0, 0, width.dp2px, height.dp2px)
    }
    // Setting one side nulls the other three; any side other than 1, 2 or 3 goes left.
    when (side) {
        1 -> setCompoundDrawables(null, null, drawable, null)
        2 -> setCompoundDrawables(null, drawable, null, null)
        3 -> setCompoundDrawables(null, null, null, drawable)
        else -> setCompoundDrawables(drawable, null, null, null)
    }
    return this
}

fun TextView.setSpecificTextColor(color: Int, text: String) {
    // Without this return, an empty target would match at the same index forever.
    if (text.isEmpty()) return
    val spannable = SpannableString(this.text)
    // Matches don't overlap, because searching resumes after each match: in "aaa" the target "aa"
    // colours only indices 0 to 2.
    var start = spannable.indexOf(text)
    while (start >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(color), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        start = spannable.indexOf(text, start + text.length)
    }
    this.text = spannable
}
