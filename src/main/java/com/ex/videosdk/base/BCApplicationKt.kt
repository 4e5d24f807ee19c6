package com.ex.videosdk.base

import com.ex.videosdk.ui.viewmodel.AppViewModel
import com.ex.videosdk.ui.viewmodel.EventViewModel

/**
 * Copied once, on first access; touching it before BCApplication.onCreate throws.
 */
val appViewModel: AppViewModel by lazy {
    BCApplication.appViewModelInstance
}

val eventViewModel: EventViewModel by lazy {
    BCApplication.eventViewModelInstance
}
