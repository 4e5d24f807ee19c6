/*
 * A LiveData whose getValue returns 0.0 instead of null when no value is set.
 */
package com.ex.videosdk.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Double容错
 */
class DoubleLiveData:MutableLiveData<Double>(){
    override fun getValue(): Double {
        return super.getValue() ?: 0.0
    }
}
