package com.ex.videosdk.network

import com.ex.videosdk.bean.ChasingListBean
import com.ex.videosdk.bean.DemoConfigBean
import com.ex.videosdk.bean.RecommendListBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SetLikeOrCollectBean
import com.ex.videosdk.bean.TokenBean
import com.ex.videosdk.bean.TvDetailListBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.network.base.ApiResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 影视SDK----Api文件
 */
interface ApiVideoSdkService {
    // ========================= Vsdk接口 =============================

    // @获取sdk配置
    @GET("api/sdk/app/system/config")
    suspend fun getSDKConfig(@Query("token") token: String): ApiResponse<SDKConfig>

    // @sdk登录
    @POST("api/sdk/app/login")
    suspend fun loginSDK(@Body param: RequestBody): ApiResponse<TokenBean>

    // @获取首页推荐列表
    @GET("api/sdk/app/video/recommend")
    suspend fun getRecommendList(@QueryMap data: MutableMap<String, String>): ApiResponse<RecommendListBean>

    // 获取影视视频详情
    @GET("/api/sdk/app/video/detail")
    suspend fun getVideoDetail(@QueryMap data: MutableMap<String, String>): ApiResponse<VideoDetailBean>

    // 获取影视剧集列表
    @GET("api/sdk/app/video/episode/list")
    suspend fun getVideoDetailList(@QueryMap data: MutableMap<String, String>): ApiResponse<MutableList<VideoDetailBean>>

    // 获取影视播放记录
    @POST("/api/sdk/app/video/play_record")
    suspend fun getVideoPlayRecord(@Body param: RequestBody): ApiResponse<Any>

    // 收藏/追剧
    @POST("/api/sdk/app/user/set_favorites")
    suspend fun setVideoSetFavorites(@Body param: RequestBody): ApiResponse<SetLikeOrCollectBean>

    // 追剧列表
    @GET("api/sdk/app/user/favorite_list")
    suspend fun getChasingList(@QueryMap data: MutableMap<String, String>): ApiResponse<ChasingListBean>

    // 广告曝光上报
    @POST("/api/sdk/app/video/ad_exposure")
    suspend fun postAdExposure(@Body param: RequestBody): ApiResponse<Any>

    // demo最新配置信息
    @GET("/api/sdk/app/demo/config")
    suspend fun getDemoConfig(): ApiResponse<DemoConfigBean>


    // ========================= 合辑接口 =============================

    // 获取合辑列表
    @GET("api/sdk/app/video/menu_list")
    suspend fun getTvList(@QueryMap data: MutableMap<String, String>): ApiResponse<TvListBean>

    // 获取合辑详情
    @GET("api/sdk/app/video/menu_detail")
    suspend fun getTvDetailList(@QueryMap data: MutableMap<String, String>): ApiResponse<TvDetailListBean>

}
