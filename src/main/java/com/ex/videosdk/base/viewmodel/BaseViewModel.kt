/*
 * Base view model that builds JSON request bodies and list query parameters, and exposes
 * loading-dialog events that screens can observe.
 */
package com.ex.videosdk.base.viewmodel

import androidx.lifecycle.ViewModel
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.ext.util.toRequestBody
import com.ex.videosdk.livedata.EventLiveData
import com.ex.videosdk.network.AppConfig
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

open class BaseViewModel : ViewModel() {
    /**
     * Current page counter; createListParams takes its page as an argument and does not read this
     * field.
     */
    var page = 1


    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * Serializes the map with a new Gson instance into a request body with the JSON media type.
     */
    fun toJson(params: Map<String, Any>): RequestBody {
        return Gson().toJson(params)
            .toRequestBody(MediaType.parse("application/json;charset=UTF-8"))
    }

    fun createListParams(page: Int): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        // A missing token is sent as an empty string instead of being left out.
        map["token"] = appViewModel.token.value ?: ""
        map["page"] = page.toString()
        // Page size is the same for every list request.
        map["page_size"] = AppConfig.pageSize.toString()
        return map
    }

    /**
     * Inner class, so each instance belongs to one view model; both event streams are created
     * lazily on first access.
     */
    inner class UiLoadingChange {
        //显示加载框
        val showDialog by lazy { EventLiveData<String>() }

        //隐藏加载框
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
