package com.ex.videosdk.livedata

/**
 * This adds nothing to UnPeekLiveData; it only gives it another name.
 */
class EventLiveData<T> : UnPeekLiveData<T>()
