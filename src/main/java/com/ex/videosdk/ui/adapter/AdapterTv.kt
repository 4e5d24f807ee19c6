/*
 * Binds each TV menu row with its title, a fixed "more" label and a horizontal nested list of that
 * menu's videos. Clicks in the nested list are debounced and passed to onVideoListClick with the
 * video and its position inside that row, not the outer row position.
 */
package com.ex.videosdk.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.BaseListBean.BaseVideoBean
import com.ex.videosdk.bean.TvListBean
import com.ex.videosdk.databinding.LayoutItemTvlistBinding
import com.ex.videosdk.ext.view.init

class AdapterTv(data: MutableList<TvListBean.Video>,
                val onVideoListClick: (item: BaseVideoBean, itemPosition: Int) -> Unit)
	: BaseBindingAdapter<LayoutItemTvlistBinding, TvListBean.Video>(data)
{
	override fun onBindViewHolder(
		holder: VBViewHolder<LayoutItemTvlistBinding>,
		position: Int,
		item: TvListBean.Video?
	) {
		// A null item or a null video_list gives an empty nested list. A new inner adapter and
		// layout manager are built on every bind.
		val videoList: MutableList<BaseVideoBean> = item?.video_list ?: ArrayList()
		val adapterItem = AdapterTvItem(videoList)
		holder.vb.run {
			tvItemTvListTitle.text = item?.menu_name
			tvItemTvListMore.text = "更多>"
			
			val linearLayoutManager = LinearLayoutManager(context)
			linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
			// If the inner lookup returns null, an empty BaseVideoBean is passed instead, so the
			// callback never gets null.
			adapterItem.setOnDebouncedItemClick {_, _, i ->
				onVideoListClick(adapterItem.getItem(i) ?: BaseVideoBean(), i)
				
			}

			recItemTvList.init(linearLayoutManager, adapterItem, false)
		}
		
	}


}
