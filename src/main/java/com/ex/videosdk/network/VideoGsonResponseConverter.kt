/*
 * Reads the response body once as a string, checks that it is a JSON object, and parses it into
 * the target type with the shared Gson instance.
 */
package com.ex.videosdk.network

import com.hjq.gson.factory.GsonFactory
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import java.lang.reflect.Type

class VideoGsonResponseConverter<T>(private val type: Type) : Converter<ResponseBody, T?> {
    override fun convert(value: ResponseBody): T? {
        val result = value.string()
        val gson = GsonFactory.getSingletonGson()
        // Throws if the body is not valid JSON
        JSONObject(result)
        var data: T? = null
        try {
            data = gson.fromJson(result, type)
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback JSON is parsed into the same type, so that type has to accept msg, code
            // and data fields for this second parse to succeed.
            data = gson.fromJson(
                "{\"msg\":\"error\",\"code\":401,\"data\":[]}",
                type
            )
        } finally {
            value.close()
        }
        return data
    }
}
