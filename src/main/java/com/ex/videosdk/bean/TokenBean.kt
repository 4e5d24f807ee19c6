/*
 * Wraps a single token string, empty when constructed without arguments.
 */
package com.ex.videosdk.bean

data class TokenBean(
    val token: String = ""
)
