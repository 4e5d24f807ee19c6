/*
 * Mutable pair of a rate and a selection flag, unselected by default.
 */
package com.ex.videosdk.bean

data class SelectFastGoBean(
    var rate: Float,
    var isSelect: Boolean = false
)
