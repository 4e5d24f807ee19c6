/*
 * Hosts the home screen's three-tab pager and holds off building it until setup has finished.
 * initView moves the tab bar below the status bar and calls loginSDK. createObserver waits for a
 * config value while the token is non-empty, then starts the ad SDK. If the video licence was
 * loaded earlier it builds the tabs at once; otherwise it sets the licence and builds them from
 * onLicenceLoaded. Page callbacks save the current tab in the app view model, and dragging past
 * the last tab opens the selected recommended video.
 */
package com.ex.videosdk.ui

import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.base.getAppViewModel
import com.ex.videosdk.base.getEventViewModel
import com.ex.videosdk.databinding.FragmentHomeBinding
import com.ex.videosdk.ext.getStatusBarHeight
import com.ex.videosdk.ext.setImmersiveModeWithStatusBar
import com.ex.videosdk.ext.statusBarLight
import com.ex.videosdk.ext.util.loadingDelay
import com.ex.videosdk.ext.util.toJson
import com.ex.videosdk.ui.fragment.ChasingFragment
import com.ex.videosdk.ui.fragment.RecommendNewFragment
import com.ex.videosdk.ui.fragment.TvListFragment
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.flyco.tablayout.listener.OnTabSelectListener
import com.qq.e.comm.managers.GDTAdSdk
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener

class BCHomeFragment : BaseFragment<FragmentHomeBinding, HomeVideoViewModel>() {


    /**
     * True while the pager shows the final tab, position tabCount - 1.
     */
    private var isLastPage = false
    /**
     * True only while the pager is in the dragging state; set by onPageScrollStateChanged.
     */
    private var isDragPage = false
    /**
     * Stays -1 until onPageSelected reports a position.
     */
    var currentFragment =-1
    /**
     * Read only as a gate in onPageScrolled.
     */
    private var canJumpPage = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * No loading UI is shown on this screen.
     */
    override fun showLoading(message: String) {}

    override fun initView(savedInstanceState: Bundle?) {
        // The cast needs the tab bar's parent to be a FrameLayout. The top margin equal to the
        // status bar height keeps the tabs clear of it under immersive mode.
        val params = viewBinding.tabHome?.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, mActivity.getStatusBarHeight(), 0, 0)
        mViewModel.loginSDK()
        statusBarLight(mActivity,false)
        mActivity.setImmersiveModeWithStatusBar()

    }

    /**
     * Reached from two places in createObserver, and each call registers another page-change
     * callback on vpHome.
     */
    private fun initTab(){
        viewBinding.apply {
            val mTabEntities = mutableListOf("在追", "剧单", "推荐")
            val fragments = mutableListOf<Fragment>(ChasingFragment.newInstance(),
                    TvListFragment.newInstance(), RecommendNewFragment.newInstance()
            )
            // Titles and fragments are paired by index (0 在追/Chasing, 1 剧单/TV list, 2
            // 推荐/Recommend), and the when block in onPageSelected relies on the same order.
            tabHome.setViewPager(vpHome, mTabEntities, this@BCHomeFragment, fragments)

            tabHome.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {

                }

                override fun onTabReselect(position: Int) {

                }
            })

                vpHome.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                        // Dragging past the last tab opens the selected recommended video
                        if(isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage){
                            // A video_id of 0 is treated as no selection, so nothing opens.
                            getAppViewModel().selectRecommendVideoDetail.value?.let {
                                if(it.video_id != 0){
                                    BCVideoSDK.instance.jumpVideoDetailList(this@BCHomeFragment,it.toJson(),true)
                                }
                            }
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        // With 3 tabs, position 2 sets isLastPage to true and positions 0 and 1
                        // set it to false.
                        isLastPage = position == (viewBinding.tabHome.tabCount-1)
                        currentFragment = position
                        when (position) {
                            0 -> {
                                //在追
                                getAppViewModel().homeCurrentFragment =
                                    PageParamCons.FragmentName.Chasing
                            }
                            1 -> {
                                //剧单
                                getAppViewModel().homeCurrentFragment =
                                    PageParamCons.FragmentName.TV
                            }
                            2 -> {
                                //推荐
                                getAppViewModel().homeCurrentFragment =
                                    PageParamCons.FragmentName.Recommend
                            }
                        }
                    }

                    // Together with the zero-offset check above, the jump fires only while a
                    // finger is still dragging on the last page.
                    override fun onPageScrollStateChanged(state: Int) {
                        // Settling and idle clear the flag.
                        isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING
                    }
                })
        }

    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {
        getAppViewModel().token.observe(viewLifecycleOwner){
        }

        getAppViewModel().config.observe(viewLifecycleOwner){

            // A config value that arrives while the token is null or empty does nothing, and the
            // empty token observer does not run this block again.
            if(getAppViewModel().token.value != null && getAppViewModel().token.value!!.isNotEmpty()){
                //初始化广告SDK
                GDTAdSdk.initWithoutStart(requireContext(), getAppViewModel().config.value?.medium_id)
                // The result goes out with postValue, so the ad-ready flag can be set from
                // whatever thread calls the listener.
                GDTAdSdk.start(object :GDTAdSdk.OnStartListener{
                    override fun onStartSuccess() {
                        //初始化成功回调
                        Log.e(BCVideoSDK.instance.TAG, "onStartSuccess: ")
                        getEventViewModel().advInitSuccess.postValue(true)
                    }

                    override fun onStartFailed(e: java.lang.Exception?) {
                        // 初始化失败回调
                        Log.e(BCVideoSDK.instance.TAG, "onStartFailed: ${e?.message}")
                        getEventViewModel().advInitSuccess.postValue(false)
                    }

                })
                //初始化视频SDK
                if(getAppViewModel().isTxVideoInit){
                    // View changes must run on the main thread. Index 2 opens the 推荐 tab first,
                    // and homeHeadHeight is worked out inside loadingDelay rather than right away.
                    mActivity.runOnUiThread {
                        initTab()
                        viewBinding.tabHome.currentTab = 2
                        loadingDelay { getAppViewModel().homeHeadHeight.value = mActivity.getStatusBarHeight() + viewBinding.tabHome.height }
                    }

                }else{
                    // The licence comes from the emitted config, and its load result is reported
                    // through onLicenceLoaded in the listener set below.
                    TXLiveBase.getInstance().setLicence(
                            BCVideoSDK.instance.application,
                            it.license_url,
                            it.license_key
                    )
                }


                Log.i("VideoPlayer", "license_url: ${it.license_url}")
                TXLiveBase.setListener(object : TXLiveBaseListener() {
                    override fun onCustomHttpDNS(
                            hostname: String?,
                            list: MutableList<String>?
                    ) {
                    }

                    // Any non-zero errCode requests the network time again, with no limit or
                    // delay, until a call succeeds.
                    override fun onUpdateNetworkTime(errCode: Int, errMsg: String?) {
                        if (errCode != 0) {
                            TXLiveBase.updateNetworkTime()
                        }
                    }

                    override fun onLog(
                            sdkVersion: Int,
                            logName: String?,
                            content: String?
                    ) {
                    }

                    override fun onLicenceLoaded(result: Int, reason: String?) {
                        Log.i("VideoPlayer", "onLicenceLoaded: $result:$reason")
                        // Only result 0 marks the video SDK as ready, so later config emissions
                        // take the already-initialised branch.
                        if(result == 0){
                            getAppViewModel().isTxVideoInit = true
                            mActivity.runOnUiThread {
                                initTab()
                                viewBinding.tabHome.currentTab = 2
                                loadingDelay { getAppViewModel().homeHeadHeight.value = mActivity.getStatusBarHeight() + viewBinding.tabHome.height }
                            }
                        }
                    }
                })
                // Starts the time request whose outcome comes back in onUpdateNetworkTime.
                TXLiveBase.updateNetworkTime()

            }
        }


        getEventViewModel().chasingEmptyClick.observe(viewLifecycleOwner){
            if(it){
                // TV.ordinal is 1, which is the 剧单 page index in the pager.
                viewBinding.vpHome.setCurrentItem(PageParamCons.FragmentName.TV.ordinal)
            }
        }
    }



    /**
     * There is no loading UI to hide.
     */
    override fun dismissLoading() {}

    override fun isNavigation():Boolean = false

    companion object {
        /**
         * Takes no arguments, so the fragment carries no saved state in its arguments.
         */
        @JvmStatic
        fun newInstance() = BCHomeFragment()
    }
}
