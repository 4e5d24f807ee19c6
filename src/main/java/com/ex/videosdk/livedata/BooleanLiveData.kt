/*
 * A LiveData whose getValue returns false instead of null when no value is set.
 */
package com.ex.videosdk.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Boolean容错
 */
class BooleanLiveData: MutableLiveData<Boolean>(){
    override fun getValue(): Boolean {
        return super.getValue() ?: false
    }
}
