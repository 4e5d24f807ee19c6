/*
 * Status bar helpers: read the bar's height, draw the window edge to edge under a transparent bar,
 * and pick the icon tone.
 */
package com.ex.videosdk.ext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Context.getStatusBarHeight(): Int {
    // The height is looked up by name in the system resources; getIdentifier returns 0 when it is
    // absent, which gives a height of 0.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * JvmName is needed because this function and the extension above would both compile to
 * getStatusBarHeight(Context).
 */
@JvmName("statusBarHeightOf")
fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

fun Activity.setImmersiveModeWithStatusBar() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * isLight true gives dark status bar icons, for a light background.
 */
fun statusBarLight(activity: Activity, isLight: Boolean) {
    WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        .isAppearanceLightStatusBars = isLight
}
