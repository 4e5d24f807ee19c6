/*
 * Robolectric tests of the network layer against the test server. They cover the demo config
 * request, how the SDK service handles an unknown token, the response converter's fallback when
 * data has the wrong shape, the JSON request body and the cache header on responses, and how
 * BaseViewModel.request routes results to its success and error callbacks. The converter and
 * client checks build Retrofit and OkHttp through NetworkApi's builder setters, so they exercise
 * whatever NetworkApi adds to those builders.
 */
package com.ex.videosdk

import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.request
import com.ex.videosdk.network.AppConfig
import com.ex.videosdk.network.NetworkApi
import com.ex.videosdk.network.apiVideoSDKService
import com.ex.videosdk.network.base.ApiResponse
import com.ex.videosdk.ui.viewmodel.MainViewModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import org.json.JSONException
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @Before
    fun server() {
        TestEnv.server
    }

    @Test
    fun demoConfigLoads() {
        val vm = MainViewModel()
        vm.getDemoConfig()
        TestEnv.idleUntil { vm.liveDataDemoConfig.value != null }
        val c = vm.liveDataDemoConfig.value!!
        assertEquals("http://localhost/img/demo-top.png", c.top_img)
        assertEquals(listOf("Short videos", "Help"), c.menus.map { it.menu_name })
    }

    @Test
    fun serviceOnHostRefusesUnknownToken() {
        val n = TestEnv.server.requests().size
        var r: ApiResponse<*>? = null
        // getSDKConfig is a suspend call, so it runs in a main-thread coroutine and the test idles
        // until it returns.
        MainScope().launch { r = apiVideoSDKService.getSDKConfig("no-such-token") }
        TestEnv.idleUntil { r != null }
        // The server's refusal comes back as an ApiResponse with code 401 rather than as an
        // exception.
        assertEquals(401 to "invalid token", r!!.code to r!!.msg)
        assertEquals(listOf("GET /api/sdk/app/system/config"), TestEnv.server.requests().drop(n))
    }

    @Test
    fun converterFallsBackTo401AndCacheHeaderIsSet() {
        val type = object : TypeToken<ApiResponse<MutableList<VideoDetailBean>>>() {}.type
        val retrofit = NetworkApi.INSTANCE.setRetrofitBuilder(Retrofit.Builder().baseUrl(AppConfig.HOST_PATH)).build()
        fun convert(s: String) = retrofit.responseBodyConverter<ApiResponse<MutableList<VideoDetailBean>>>(type, arrayOf())
            .convert(ResponseBody.create(null, s))!!
        assertEquals(1001, convert("""{"code":200,"msg":"ok","data":[{"video_id":1001}]}""").data[0].video_id)
        // data must be a list; an object in its place does not throw but yields a 401 response
        // with an empty list.
        val wrong = convert("""{"code":200,"msg":"ok","data":{"video_id":1001}}""")
        assertEquals(401, wrong.code)
        assertTrue(wrong.data.isEmpty())
        // Text that is not JSON at all is outside that fallback and throws JSONException.
        assertThrows(JSONException::class.java) { convert("not json") }
        val tokenType = object : TypeToken<ApiResponse<TokenBean>>() {}.type
        // A string where a TokenBean object belongs also falls back to 401.
        assertEquals(401, retrofit.responseBodyConverter<ApiResponse<TokenBean>>(tokenType, arrayOf())
            .convert(ResponseBody.create(null, """{"code":200,"msg":"ok","data":"x"}"""))!!.code)
        // Maps are sent as a JSON body.
        assertEquals("json", retrofit.requestBodyConverter<Map<String, String>>(Map::class.java, arrayOf(), arrayOf())
            .convert(mapOf("a" to "1"))!!.contentType()!!.subtype())

        val client = NetworkApi.INSTANCE.setHttpClientBuilder(OkHttpClient.Builder()).build()
        client.newCall(Request.Builder().url(AppConfig.HOST_PATH + "api/sdk/app/demo/config").build()).execute().use {
            assertEquals("public, max-age=0", it.header("Cache-Control"))
            assertNull(it.header("Pragma"))
        }
    }

    @Test
    fun requestChecksCodeAndRoutesFailuresToError() {
        val vm = BaseViewModel()
        val got = mutableListOf<String>()
        val ok: (String) -> Unit = { got += "ok:$it" }
        val err: (Throwable) -> Unit = { got += "err:${it.message}" }
        // The calls cover, in order: success, refused code, code check off, a throwing block, a
        // throwing success callback, and the loading dialog.
        vm.request({ ApiResponse(200, "", "a") }, ok, err)
        vm.request({ ApiResponse(401, "denied", "b") }, ok, err)
        vm.request({ ApiResponse(401, "denied", "c") }, ok, err, isCheckCode = false)
        vm.request({ error("down") }, ok, err)
        // A throw inside the success callback is also routed to the error callback, with its
        // message.
        vm.request({ ApiResponse(200, "", "d") }, { error("bad $it") }, err)
        vm.request({ ApiResponse(200, "", "e") }, ok, err, isShowDialog = true)
        // Results arrive on coroutines, so the test waits until all six calls have reported; they
        // must report in call order.
        TestEnv.idleUntil { got.size == 6 }
        assertEquals(listOf("ok:a", "err:denied", "ok:c", "err:down", "err:bad d", "ok:e"), got)
        // Only the call with isShowDialog sets the loading text, and dismissDialog is expected to
        // hold false after it finishes.
        assertEquals("请求网络中...", vm.loadingChange.showDialog.value)
        assertEquals(false, vm.loadingChange.dismissDialog.value)
    }
}
