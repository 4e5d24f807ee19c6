/*
 * A generic subclass of UnPeekLiveData that adds no behavior of its own.
 */
package com.ex.videosdk.livedata

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class EventLiveData<T> : UnPeekLiveData<T>()
