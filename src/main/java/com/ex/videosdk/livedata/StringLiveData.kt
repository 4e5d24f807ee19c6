/*
 * A LiveData whose getValue returns an empty string instead of null when unset.
 */
package com.ex.videosdk.livedata

import androidx.lifecycle.MutableLiveData

/**
 * String容错
 */
class StringLiveData:MutableLiveData<String>(){
    override fun getValue(): String {
        return super.getValue()?:""
    }
}
