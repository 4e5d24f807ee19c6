package com.ex.videosdk.base

import android.app.Application

/**
 * Taken from Ktx.app on first access, then cached.
 */
val appContext: Application by lazy { Ktx.app }
