/*
 * Binds a BaseVideoBean into a compact list row with its title, total count and cover image, and
 * nothing else is read from the item.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.databinding.LayoutItemItemTvlistBinding
import com.ex.videosdk.ext.view.load

class AdapterTvItem(data: MutableList<BaseListBean.BaseVideoBean>) :
    BaseBindingAdapter<LayoutItemItemTvlistBinding, BaseListBean.BaseVideoBean>(data) {
    override fun onBindViewHolder(
        holder: VBViewHolder<LayoutItemItemTvlistBinding>,
        position: Int,
        item: BaseListBean.BaseVideoBean?,
    ) {
        holder.vb.apply {
            tvItemItemTvTitle.text = item?.video_title
            // The total is wrapped in fixed text. If it is null, the text null appears between the
            // prefix and suffix.
            tvItemItemTvNum.text = "全" + item?.video_total + "集"
            ivItemItemTvImg.load(item?.logo_img)
        }
    }
}
