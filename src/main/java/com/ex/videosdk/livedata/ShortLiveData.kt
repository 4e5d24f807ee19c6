/*
 * A LiveData whose getValue returns 0 instead of null when no value is set.
 */
package com.ex.videosdk.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Short容错
 */
class ShortLiveData: MutableLiveData<Short>() {
    override fun getValue(): Short {
        return super.getValue() ?: 0
    }
}
