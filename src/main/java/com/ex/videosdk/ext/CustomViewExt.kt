/*
 * Feeds paged list results into a quick adapter, a SmartRefreshLayoutEx and a LoadSir status page,
 * and sets the text and image on the empty and error pages. loadListData and loadNoRefreshListData
 * pick a branch from the ListDataUiState flags: empty first page, refresh, or append, with
 * failures going to the error page. showError and showEmpty first set up the callback view through
 * setCallBack and then switch to it. loadServiceInit registers a view with the default LoadSir and
 * throttles its reload callback through lastClickTimes, one value shared by every service it
 * creates.
 */
package com.ex.videosdk.ext

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ex.videosdk.R
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.network.base.ListDataUiState
import com.ex.videosdk.refresh.SmartRefreshLayoutEx
import com.ex.videosdk.ui.callback.EmptyCallback
import com.ex.videosdk.ui.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/** 上一次点击时间 */
var lastClickTimes: Long = 0

/**
 * isFirstEmpty is checked before isRefresh, so an empty first page shows the empty page rather
 * than taking the refresh branch.
 */
fun <T : Any> loadListData(
	data: ListDataUiState<T>,
	baseQuickAdapter: BaseQuickAdapter<T, *>,
	loadService: LoadService<*>,
	recyclerView: RecyclerView,
	refreshLayout: SmartRefreshLayoutEx
) {
	if (data.isSuccess) {
		data.run {
			if (isFirstEmpty) {
				refreshLayout.finishRefresh()
				baseQuickAdapter.submitList(listData)
				loadService.showCallback(EmptyCallback::class.java)
            } else if (isRefresh) {
                refreshLayout.finishRefresh()
                baseQuickAdapter.submitList(listData)

                // The scroll to row 0 is posted 300 ms later instead of run at once, giving
                // submitList time to update the rows first.
                recyclerView.postDelayed({
                    recyclerView.smoothScrollToPosition(0)
                }, 300)

				loadService.showSuccess()
            } else {
                // Both append branches add the rows the same way. They differ only in that the
                // no-more branch puts the refresh layout into its no-more-data state, so further
                // pulls do not start load-more.
                if (!hasMore) {
                    baseQuickAdapter.addAll(listData)

                    listData.addAll(baseQuickAdapter.items)
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    loadService.showSuccess()
                } else {
					baseQuickAdapter.addAll(listData)

					listData.addAll(baseQuickAdapter.items)

					refreshLayout.finishLoadMore()
					loadService.showSuccess()
                }
            }
        }
    } else {
        // A failed refresh ends the refresh and shows the error page. A failed load-more only
        // stops further paging and keeps the current rows.
        if (data.isRefresh){
            refreshLayout.finishRefresh()
            loadService.showError(data.errMessage)
        }else{

            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
}

/**
 * Uses the same branching as loadListData but has no refresh layout and no scroll. Any failure,
 * whether from a refresh or a load-more, replaces the list with the error page.
 */
fun <T : Any> loadNoRefreshListData(
	data: ListDataUiState<T>,
	loadService: LoadService<*>,
	baseQuickAdapter: BaseQuickAdapter<T, *>
) {
	if (data.isSuccess) {
		data.run {
			if (isFirstEmpty) {
				// With all defaults, the layout keeps its own texts and image, because setEmpty
				// skips empty strings.
				loadService.showEmpty()
			} else if (isRefresh) {
				baseQuickAdapter.submitList(listData)
				loadService.showSuccess()
			} else {
				if (!hasMore) {
					baseQuickAdapter.addAll(listData)
					
					listData.addAll(baseQuickAdapter.items)
					loadService.showSuccess()
				} else {
					baseQuickAdapter.addAll(listData)
					
					listData.addAll(baseQuickAdapter.items)
					
					loadService.showSuccess()
				}
			}
		}
	} else {
		loadService.showError(data.errMessage)

	}
}
/**
 * With the default empty message, the error layout keeps its current text, because setErrorText
 * only overrides non-empty messages.
 */
fun LoadService<*>.showError(message: String = "") {
	setErrorText(message)
	showCallback(ErrorCallback::class.java)
}

fun LoadService<*>.setErrorText(message: String) {
	if (message.isNotEmpty()) {
		setCallBack(ErrorCallback::class.java) { _, view ->
			view.findViewById<TextView>(R.id.error_text).text = message
		}
	}
}

fun LoadService<*>.showEmpty(
	title: String = "",
	titleTry: String = "",
	img: String = "",
	isShowImg: Boolean = true
) {
	setEmpty(title, titleTry, img, isShowImg)
	showCallback(EmptyCallback::class.java)
}

fun LoadService<*>.setEmpty(
	title: String = "",
	titleTry: String = "",
	img: String = "",
	isShowImg: Boolean = true
) {
	// Each non-empty argument overrides one view. isShowImg is applied on every call, so the image
	// can be hidden even when img is given.
	setCallBack(EmptyCallback::class.java) { _, view ->
		if (title.isNotEmpty()) view.findViewById<TextView>(R.id.tvCallBackEmptyTitle).text = title
		if (titleTry.isNotEmpty()) view.findViewById<TextView>(R.id.tvCallBackEmptyTry).text =
			titleTry
		if (img.isNotEmpty()) view.findViewById<ImageView>(R.id.ivCallBackEmptyImg).load(img)
		view.findViewById<View>(R.id.ivCallBackEmptyImg).visibleOrGone(isShowImg)
	}
}

/**
 * callback: (() -> Unit) 请求数据的方法
 */
fun loadServiceInit(
    interval: Long = 500,
	view: View,
	callback: () -> Unit
): LoadService<Any> {
    // With interval 500 and a last accepted tap at 700 ms, a tap at 1000 ms is dropped (300 < 500)
    // and a tap at 1200 ms runs callback. A zero lastClickTimes always lets the first tap through.
    val loadService = LoadSir.getDefault().register(view) {
        val currentTimeMillis = System.currentTimeMillis()
        if (lastClickTimes == 0L || (currentTimeMillis - lastClickTimes >= interval)) {
            lastClickTimes = currentTimeMillis
            callback()
        }
    }

    // Starts in the success state, so the registered view's own content shows until another
    // callback is chosen.
    loadService.showSuccess()

    return loadService
}
