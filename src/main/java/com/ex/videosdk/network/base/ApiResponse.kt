/*
 * Generic envelope that the request extension unwraps into data.
 */
package com.ex.videosdk.network.base

/**
 * The server's reply: code 200 is success, msg tells why otherwise.
 */
data class ApiResponse<T>(val code: Int, val msg: String, val data: T) {
    fun isSuccess() = code == 200
}
