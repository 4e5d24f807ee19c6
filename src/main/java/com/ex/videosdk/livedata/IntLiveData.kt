/*
 * A LiveData whose getValue returns 0 instead of null when no value is set.
 */
package com.ex.videosdk.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Int容错
 */
class IntLiveData: MutableLiveData<Int>() {
    override fun getValue(): Int {
        return super.getValue() ?: 0
    }
}
