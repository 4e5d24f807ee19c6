/*
 * Stores the process's Application in Ktx.app and exposes it, along with two view models, through
 * top-level accessors. appContext caches Ktx.app on its first read, so that read must come after
 * the assignment; an earlier read throws.
 */
package com.ex.videosdk.base

import android.app.Application
import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.EventViewModel

/**
 * BCApplication.onCreate sets app.
 */
object Ktx {
    lateinit var app: Application
}

fun getAppViewModel(): AppViewModel = appViewModel

fun getEventViewModel(): EventViewModel = eventViewModel

/**
 * Taken from Ktx.app on first access, then cached.
 */
val appContext: Application by lazy { Ktx.app }
