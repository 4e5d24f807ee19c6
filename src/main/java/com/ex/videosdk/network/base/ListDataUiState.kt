package com.ex.videosdk.network.base

/**
 * One page of a list request as the screens consume it.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val listData: MutableList<T> = arrayListOf()
)
