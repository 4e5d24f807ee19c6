/*
 * Small app-wide helpers: count formatting, inflater and screen-width access, error logging, Gson
 * serialisation and clipboard lookup.
 */
package com.ex.videosdk.ext.util

import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import com.google.gson.Gson
import java.util.Locale
import kotlin.math.abs

/**
 * 12345 gives "1.2万"; counts under 10000 stay whole numbers.
 */
fun Double.formatToTenThousand(): String =
    if (abs(this) >= 10000) String.format(Locale.ROOT, "%.1f万", this / 10000) else toLong().toString()

/**
 * Int counts go through the Double version, where Locale.ROOT keeps the dot separator. toLong
 * truncates, so 9999.7 gives "9999", while 99999 rounds to "10.0万".
 */
fun Int.formatToTenThousand(): String = toDouble().formatToTenThousand()

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun Context.getScreenWidth(): Int = screenWidth

/**
 * JvmName avoids a clash with the extension above, which has the same JVM signature.
 */
@JvmName("screenWidthOf")
fun getScreenWidth(context: Context): Int = context.getScreenWidth()

fun loge(message: String, tag: String = "VideoSDK") {
    Log.e(tag, message)
}

/**
 * A null receiver serialises to the text null.
 */
fun Any?.toJson(): String = Gson().toJson(this)

val Context.clipboardManager: ClipboardManager?
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
