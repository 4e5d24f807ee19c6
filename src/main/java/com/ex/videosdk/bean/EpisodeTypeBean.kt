/*
 * Mutable tab state: title, type, vpPosition and a selection flag.
 */
package com.ex.videosdk.bean

data class EpisodeTypeBean(
    var title: String,
    var type: Int = 0,
    var vpPosition: Int = 0,
    var isSelect: Boolean = false
)
