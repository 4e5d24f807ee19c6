/*
 * Carries is_like and is_favorites as integers. Because every field has a default, a no-argument
 * constructor exists for parsers.
 */
package com.ex.videosdk.bean

data class SetLikeOrCollectBean(
    val is_like: Int = 0,
    val is_favorites: Int = 0
)
