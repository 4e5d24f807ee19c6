/*
 * Drives the video home, list and detail screens. Each public call builds a parameter map, sends
 * it through request to apiVideoSDKService, and publishes the result on one of the LiveData fields
 * for the UI to observe. Paged lists wrap the server list in a ListDataUiState with success,
 * refresh, empty and has-more flags, and a failure produces an error state with an empty list.
 * loginSDK must run first, since it stores the token and then fetches the SDK config into the
 * app-wide appViewModel. The episode helpers at the end turn videoNoAdvList, which this class only
 * reads, into page tabs and episode buttons.
 */
package com.ex.videosdk.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.bean.TvDetailListBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ext.request
import com.ex.videosdk.ext.util.loge
import com.ex.videosdk.livedata.EventLiveData
import com.ex.videosdk.network.AppConfig.EPISODE_PAGE_NUM
import com.ex.videosdk.network.apiVideoSDKService
import com.ex.videosdk.network.base.ListDataUiState

class HomeVideoViewModel : BaseViewModel() {

    /**
     * 视频播放解锁对话框点击了 不了
     */
    var isClickDialogToNo = false

    /**
     * 独家片库
     */
    val liveDataTvList = MutableLiveData<ListDataUiState<TvListBean.Video>>()

    /**
     * 追剧列表
     */
    val liveDataChasingList = MutableLiveData<ListDataUiState<BaseListBean.BaseVideoBean>>()

    /**
     * 更多 剧集 列表
     */
    val liveDataTvDetailList = MutableLiveData<ListDataUiState<TvDetailListBean.DetailList>>()

    /**
     * 推荐 短视频
     */
    val liveDataRecommendList = MutableLiveData<ListDataUiState<VideoDetailBean>>()


    /**
     * Tv详情页 视频选集列表
     */
    val liveDataVideoDetailList = MutableLiveData<ListDataUiState<VideoDetailBean>>()

    /**
     * Tv详情页的 视频信息
     */
    val liveDataVideoDetail = MutableLiveData<VideoDetailBean>()

    /**
     * 点赞
     */
    val liveDataSetLike = MutableLiveData<Boolean>()

    /**
     * 收藏
     */
    val liveDataSetCollect = EventLiveData<Boolean>()

    /**
     * 更多 剧集 列表 标题
     */
    var tvDetailListTitle: String = ""

    /**
     * 视频倍率
     */
    var detailVideoRate: Float = 1.0f

    /**
     * 视频无广告集合
     */
    val videoNoAdvList: MutableList<VideoDetailBean> = ArrayList()

    /**
     * 视频详情页选集 双页面选倍率点击
     */
    val videoDetailRateClick = EventLiveData<String>()

    /**
     * 视频详情页选集 点击查看全部
     */
    val videoDetailViewAllClick = EventLiveData<String>()

    /**
     * 选集内容
     */
    var episodeNoList: MutableList<EpisodeTypeBean> = ArrayList()

    /**
     * Page counters for the home tabs. The detail-list calls use the shared page counter instead.
     */
    private var tvListPage = 1
    private var chasingPage = 1
    private var recommendPage = 1

    /**
     * Sends the host app's credentials from BCVideoSDK.instance as a JSON body, with os fixed at
     * "1". The timestamp is turned into a string because the map holds only strings.
     */
    fun loginSDK() {
        val paramsMap = mutableMapOf<String, String>()
        paramsMap["app_id"] = BCVideoSDK.instance.appId
        paramsMap["package_name"] = BCVideoSDK.instance.packageName
        paramsMap["timestamp"] = BCVideoSDK.instance.timestamp.toString()
        paramsMap["sign"] = BCVideoSDK.instance.sign
        paramsMap["user_id"] = BCVideoSDK.instance.userId
        paramsMap["os"] = "1"
        request({ apiVideoSDKService.loginSDK(toJson(paramsMap)) }, {
            // The token is stored before getSDKConfig runs, and that call reads it back from
            // appViewModel, passing an empty string if it is null.
            appViewModel.token.value = it.token
            getSDKConfig(appViewModel.token.value ?: "")
        }, {
            // A failed login is only logged, so the token stays unset and no config is requested.
            it.message?.let { message -> loge(message) }
        }, false, true)
    }

    /**
     * Reached only from a successful login. The result replaces appViewModel.config, and an error
     * is logged without changing it.
     */
    private fun getSDKConfig(token: String) {
        request({ apiVideoSDKService.getSDKConfig(token) }, {
            appViewModel.config.value = it
        }, {
            it.message?.let { message -> loge(message) }
        }, false, true)
    }

    fun getTvList(isRefresh: Boolean) {
        // Each home tab's list keeps its own page counter, so interleaved tabs don't shift each
        // other's page. A refresh resets it to 1, and any other call advances it.
        tvListPage = if (!isRefresh) {
            // The post-increment's result is discarded and the block yields the already-advanced
            // value, so from 1 the next call requests page 2.
            tvListPage++
            tvListPage
        } else 1
        request({
            apiVideoSDKService.getTvList(createListParams(tvListPage))
        }, {
            // hasMore is simply the inverse of isEmpty, so the list reports more pages until one
            // comes back empty. isFirstEmpty is true only when a refresh returns nothing.
            liveDataTvList.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.list.isEmpty(),
                hasMore = !it.list.isEmpty(),
                isFirstEmpty = it.list.isEmpty() && isRefresh,
                listData = it.list
            )
        }, {
            // A failed load still carries isRefresh and an empty list, and a null message becomes
            // an empty string.
            liveDataTvList.value =
                ListDataUiState(isSuccess = false, errMessage = it.message ?: "", isRefresh = isRefresh, listData = arrayListOf())
        }, false, true)
    }

    /**
     * Follows the same paging scheme as getTvList but keeps its own chasingPage counter.
     */
    fun getChasingList(isRefresh: Boolean) {
        chasingPage = if (!isRefresh) {
            chasingPage++
            chasingPage
        } else 1
        request({
            apiVideoSDKService.getChasingList(createListParams(chasingPage))
        }, {
            liveDataChasingList.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.list.isEmpty(),
                hasMore = !it.list.isEmpty(),
                isFirstEmpty = it.list.isEmpty() && isRefresh,
                listData = it.list
            )
        }, {
            liveDataChasingList.value =
                ListDataUiState(isSuccess = false, errMessage = it.message ?: "", isRefresh = isRefresh, listData = arrayListOf())
        }, false, true)
    }

    fun getTvDetailList(isRefresh: Boolean, menuId: Int) {
        // Unlike the home tabs, this uses the page counter shared with getVideoDetailList, so a
        // call to either one advances or resets it for both.
        page = if (!isRefresh) {
            page++
            page
        } else 1
        val paramsMap = createListParams(page)
        paramsMap["menu_id"] = menuId.toString()
        request({
            apiVideoSDKService.getTvDetailList(paramsMap)
        }, {
            // The menu name is saved before the list is posted, so an observer of
            // liveDataTvDetailList can read the matching title.
            tvDetailListTitle = it.nemu_name
            liveDataTvDetailList.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.list.isEmpty(),
                hasMore = !it.list.isEmpty(),
                isFirstEmpty = it.list.isEmpty() && isRefresh,
                listData = it.list
            )
        }, {
            liveDataTvDetailList.value =
                ListDataUiState(isSuccess = false, errMessage = it.message ?: "", isRefresh = isRefresh, listData = arrayListOf())
        }, false, true)
    }

    fun getRecommendList(isRefresh: Boolean) {
        recommendPage = if (!isRefresh) {
            recommendPage++
            recommendPage
        } else 1
        request({
            apiVideoSDKService.getRecommendList(createListParams(recommendPage))
        }, {
            // Only a refresh that returns items makes the first video the app-wide selected
            // recommendation. Loading further pages keeps the current selection.
            if (!it.list.isEmpty() && isRefresh) appViewModel.selectRecommendVideoDetail.value =
                it.list[0]
            liveDataRecommendList.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.list.isEmpty(),
                hasMore = !it.list.isEmpty(),
                isFirstEmpty = it.list.isEmpty() && isRefresh,
                listData = it.list
            )
        }, {
            liveDataRecommendList.value =
                ListDataUiState(isSuccess = false, errMessage = it.message ?: "", isRefresh = isRefresh, listData = arrayListOf())
        }, false, true)
    }

    /**
     * The response is the list itself rather than a wrapper with a list field, so it feeds the
     * state directly.
     */
    fun getVideoDetailList(isRefresh: Boolean, videoId: Int) {
        page = if (!isRefresh) {
            page++
            page
        } else 1
        val paramsMap = createListParams(page)
        paramsMap["video_id"] = videoId.toString()
        request({
            apiVideoSDKService.getVideoDetailList(paramsMap)
        }, {
            liveDataVideoDetailList.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = !it.isEmpty(),
                isFirstEmpty = it.isEmpty() && isRefresh,
                listData = it
            )
        }, {
            liveDataVideoDetailList.value =
                ListDataUiState(isSuccess = false, errMessage = it.message ?: "", isRefresh = isRefresh, listData = arrayListOf())
        }, false, true)
    }

    fun getVideoDetail(videoId: String) {
        // Starts from createListParams with the current page value as the base map before adding
        // video_id. Errors are ignored and the previous detail stays in place.
        val paramsMap = createListParams(page)
        paramsMap["video_id"] = videoId
        request({
            apiVideoSDKService.getVideoDetail(paramsMap)
        }, {
            liveDataVideoDetail.value = it
        }, {
        }, false, true)
    }

    /**
     * Reports the episode being played, and both success and failure are ignored.
     */
    fun getVideoPlayRecord(videoId: String, episodeNo: String) {
        val paramsMap = createListParams(page)
        paramsMap["video_id"] = videoId
        paramsMap["episode_no"] = episodeNo
        request({
            apiVideoSDKService.getVideoPlayRecord(toJson(paramsMap))
        }, {
        }, {

        }, false, true)
    }

    /**
     * action_type selects what is toggled: "1" updates liveDataSetLike from is_like and "2"
     * updates liveDataSetCollect from is_favorites, each true only when the flag is 1. Any other
     * value still sends the request but publishes nothing, and episode_no is left out when empty.
     */
    fun setVideoSetFavorites(videoId: String, episodeNo: String, actionType: String) {
        val paramsMap = createListParams(page)
        paramsMap["action_type"] = actionType
        paramsMap["video_id"] = videoId
        if (episodeNo.isNotEmpty()) paramsMap["episode_no"] = episodeNo
        request({
            apiVideoSDKService.setVideoSetFavorites(toJson(paramsMap))
        }, {
            when (actionType) {
                "1" -> liveDataSetLike.value = it.is_like == 1 //点赞
                "2" -> liveDataSetCollect.value = it.is_favorites == 1 //收藏
            }
        }, {
        }, false, true)
    }

    fun postAdExposure(
        mediumId: String,
        placementId: String,
        videoId: String,
        eCpm: String,
        pages: String,
        position: String
    ) {
        // The caller's pages value is written to the "page" key after createListParams, replacing
        // any entry already stored under that key. video_id is sent only when it is non-empty.
        val paramsMap = createListParams(page)
        paramsMap["medium_id"] = mediumId
        paramsMap["placement_id"] = placementId
        paramsMap["page"] = pages
        paramsMap["position"] = position
        if (videoId.isNotEmpty()) paramsMap["video_id"] = videoId
        paramsMap["ecpm"] = eCpm
        // Unlike the other calls, this one relies on request's default trailing arguments.
        request({
            apiVideoSDKService.postAdExposure(toJson(paramsMap))
        }, {
        }, {

        })
    }


    /**
     * 获取分集信息
     */
    fun getVideoPageList(): MutableList<EpisodeTypeBean> {
        val videoPageList: MutableList<EpisodeTypeBean> = ArrayList()
        // Builds one tab per full block of EPISODE_PAGE_NUM episodes and folds the leftovers into
        // the last tab. If EPISODE_PAGE_NUM were 30 and there were 75 episodes, maxPage is 2 and
        // the remainder 15, giving tabs "1-30" (selected) and "31-75". With 45 episodes the single
        // tab reads "1-45", and fewer than one full block yields an empty list.
        val maxPage = videoNoAdvList.size / EPISODE_PAGE_NUM //向下去整一共有几页
        val maxPageRemainder = videoNoAdvList.size % EPISODE_PAGE_NUM //剩下的数量
        var pageStartNo = 0
        if (maxPage > 0) {
            for (i in 1..maxPage) {
                if (i == 1) {
                    videoPageList.add(
                        EpisodeTypeBean(
                            "$i-${if (i == maxPage) EPISODE_PAGE_NUM + maxPageRemainder else EPISODE_PAGE_NUM}",
                            i,
                            isSelect = true
                        )
                    )
                } else {
                    if (i == maxPage) {
                        // pageStartNo holds the end of the previous tab, so incrementing it gives
                        // this tab's first episode.
                        pageStartNo++
                        videoPageList.add(
                            EpisodeTypeBean(
                                "$pageStartNo-${(i * EPISODE_PAGE_NUM) + maxPageRemainder}",
                                i
                            )
                        )
                    } else {
                        pageStartNo++
                        videoPageList.add(
                            EpisodeTypeBean(
                                "$pageStartNo-${i * EPISODE_PAGE_NUM}",
                                i
                            )
                        )
                    }
                }
                // Set after each tab so the next one starts one past this tab's last full-block
                // episode.
                pageStartNo = i * EPISODE_PAGE_NUM
            }
        }
        return videoPageList
    }

    /**
     * 选集
     */
    fun getVideoNoList(): MutableList<EpisodeTypeBean> {
        // The same episodeNoList instance is cleared and refilled, so a list returned by an
        // earlier call changes too.
        episodeNoList.clear()
        // This local page shadows the shared counter, which stays untouched.
        var page = 1
        if (!videoNoAdvList.isEmpty()) {
            videoNoAdvList.forEachIndexed { index, bean ->
                when {
                    // Each entry keeps its episode_no and viewPagerPosition. With 65 episodes and
                    // a block size of 30, indexes 0, 30 and 60 get pages 1, 2 and 3.
                    index == 0 -> episodeNoList.add(EpisodeTypeBean(bean.episode_no, page, bean.viewPagerPosition))
                    // Only index 0 and indexes 30, 60, 90… (episodes 31, 61, 91…) carry an explicit
                    // page number, each one higher than the last. All other entries take the
                    // constructor default.
                    index == page * EPISODE_PAGE_NUM -> episodeNoList.add(EpisodeTypeBean(bean.episode_no, ++page, bean.viewPagerPosition))
                    else -> episodeNoList.add(EpisodeTypeBean(bean.episode_no, vpPosition = bean.viewPagerPosition))
                }
            }
        }
        // An empty videoNoAdvList returns the cleared, empty list.
        return episodeNoList
    }


}
