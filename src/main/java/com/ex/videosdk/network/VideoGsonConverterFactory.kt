/*
 * Hands Retrofit one response converter and one request body converter for every type, ignoring
 * annotations.
 */
package com.ex.videosdk.network

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converters: replies through VideoGsonResponseConverter, bodies through
 * VideoGsonRequestBodyConverter.
 */
class VideoGsonConverterFactory : Converter.Factory() {

    companion object {
        /**
         * Same as calling the constructor; it follows the create() style of other Retrofit
         * factories.
         */
        fun create() = VideoGsonConverterFactory()
    }

    /**
     * Never returns null, so Retrofit never falls through to factories added after this one.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = VideoGsonResponseConverter<Any>(type)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = VideoGsonRequestBodyConverter<Any>()
}
