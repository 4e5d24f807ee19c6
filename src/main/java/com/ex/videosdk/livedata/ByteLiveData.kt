/*
 * A LiveData whose getValue returns 0 instead of null when no value is set.
 */
package com.ex.videosdk.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Byte容错
 */
class ByteLiveData:MutableLiveData<Byte>(){
    override fun getValue(): Byte {
        return super.getValue() ?: 0
    }
}
