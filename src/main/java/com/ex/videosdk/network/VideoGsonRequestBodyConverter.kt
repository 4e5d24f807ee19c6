/*
 * Serializes each Retrofit request value to JSON with the shared Gson instance and sends it as a
 * UTF-8 JSON request body.
 */
package com.ex.videosdk.network

import com.hjq.gson.factory.GsonFactory
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class VideoGsonRequestBodyConverter<T> : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        return RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            GsonFactory.getSingletonGson().toJson(value)
        )
    }
}
