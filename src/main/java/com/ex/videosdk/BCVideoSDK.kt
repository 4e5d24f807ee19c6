/*
 * Holds the SDK configuration that initVideoSDK records and offers helpers that open the SDK's
 * screens from a host FragmentActivity or Fragment through ActivityMessenger. Callers reach one
 * shared instance through the companion's lazy property. Code that reads appId, userId, timestamp
 * or sign sees their defaults until initVideoSDK has run.
 */
package com.ex.videosdk

import android.annotation.SuppressLint
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ex.videosdk.ui.BCHomeVideoActivity
import com.ex.videosdk.ui.activity.TvDetailListActivity
import com.ex.videosdk.ui.activity.VideoDetailListNewActivity
import com.ex.videosdk.util.ActivityMessenger

/**
 * Singleton holder for the values passed to initVideoSDK; until that call the strings stay empty,
 * timestamp stays 0 and application stays null.
 */
class BCVideoSDK {
    val TAG: String = "VideoSDK"

    @SuppressLint("StaticFieldLeak")
    internal var application: Application? =null
    internal var appId: String = ""
    internal var packageName: String =""
    internal var userId: String =""
    internal var timestamp:Long=0L
    internal var sign:String =""
    fun initVideoSDK(application: Application,appId:String,userId:String,timestamp:Long,sign:String) {
        this.application =application;
        this.appId = appId
        // packageName is not a parameter; it is read from the passed Application, so it always
        // matches the host app.
        this.packageName = application.packageName
        this.userId = userId
        this.timestamp = timestamp
        this.sign = sign
    }
    fun jumpTvDetailList(activity: FragmentActivity,menuId:Int){
       ActivityMessenger.startActivity(activity, TvDetailListActivity::class,"menuId" to menuId)
    }
    fun jumpTvDetailList(fragment: Fragment,menuId:Int){
       // Both jumpTvDetailList overloads send the same single extra, so the target screen gets the
       // same data from an activity or a fragment.
       ActivityMessenger.startActivity(fragment, TvDetailListActivity::class,"menuId" to menuId)
    }
    fun jumpVideoDetailList(activity: FragmentActivity,videoInfo:String){
        ActivityMessenger.startActivity(activity, VideoDetailListNewActivity::class,"VideoId" to videoInfo)
    }
    /**
     * isFromRecommend defaults to false and is sent only by this Fragment overload; the
     * FragmentActivity overload sends "VideoId" alone.
     */
    fun jumpVideoDetailList(fragment: Fragment,videoInfo:String,isFromRecommend:Boolean =false){
        ActivityMessenger.startActivity(fragment, VideoDetailListNewActivity::class,"VideoId" to videoInfo,"isFromRecommend" to isFromRecommend)
    }
    fun jumpHomeVideoActivity(fragment: Fragment){
       ActivityMessenger.startActivity(fragment, BCHomeVideoActivity::class)
    }
    fun jumpHomeVideoActivity(activity: FragmentActivity){
        ActivityMessenger.startActivity(activity, BCHomeVideoActivity::class)
    }
    companion object{
        /**
         * The instance is built on first access under SYNCHRONIZED mode, so threads racing on that
         * first read all get the same object.
         */
        val instance: BCVideoSDK by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {BCVideoSDK()}
    }
}
