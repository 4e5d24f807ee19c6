/*
 * Fetches the demo config via the request helper and publishes the response body in
 * liveDataDemoConfig.
 */
package com.ex.videosdk.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.DemoConfigBean
import com.ex.videosdk.ext.request
import com.ex.videosdk.network.apiVideoSDKService

class MainViewModel : BaseViewModel() {

    val liveDataDemoConfig = MutableLiveData<DemoConfigBean>()

    fun getDemoConfig() {
        // Setting value needs the main thread, so request must call back there.
        request ({
            apiVideoSDKService.getDemoConfig()
        }, { responseBody ->
            liveDataDemoConfig.value = responseBody
        }, {})
    }

}
