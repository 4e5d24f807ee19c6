/*
 * Shared network call wrapper for view models: it runs a suspend request, passes the ApiResponse
 * data to success and sends failures to error.
 */
package com.ex.videosdk.ext

import androidx.lifecycle.viewModelScope
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.network.base.ApiResponse
import kotlinx.coroutines.launch

/**
 * Runs block in viewModelScope. With isCheckCode a reply whose code is not 200 goes to error
 * with its msg; any exception, from block or from success, goes to error too.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {},
    isShowDialog: Boolean = false,
    isCheckCode: Boolean = true
) {
    viewModelScope.launch {
        // The dialog shows before block runs and is dismissed after runCatching, so it closes on
        // success and failure alike.
        if (isShowDialog) loadingChange.showDialog.value = "请求网络中..."
        runCatching {
            val response = block()
            // With isCheckCode false, data reaches success even when code isn't 200.
            if (isCheckCode && !response.isSuccess()) throw Exception(response.msg)
            success(response.data)
        }.onFailure(error)
        if (isShowDialog) loadingChange.dismissDialog.value = false
    }
}
