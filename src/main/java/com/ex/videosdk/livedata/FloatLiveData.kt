/*
 * Starts at the given value (0f by default); getValue throws if null is set later.
 */
package com.ex.videosdk.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Float容错
 */
class FloatLiveData(value: Float = 0f):MutableLiveData<Float>(value){
    override fun getValue(): Float {
        return super.getValue()!!
    }
}
