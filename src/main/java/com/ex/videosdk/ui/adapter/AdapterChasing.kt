/*
 * Binds a followed-video entry into a row showing its cover, title, total count and the last
 * episode watched, each taken straight from BaseVideoBean fields.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.databinding.LayoutItemChasingBinding
import com.ex.videosdk.ext.view.load

class AdapterChasing(data: MutableList<BaseListBean.BaseVideoBean>) :
    BaseBindingAdapter<LayoutItemChasingBinding, BaseListBean.BaseVideoBean>(
        data,
    ) {
    override fun onBindViewHolder(
        holder: VBViewHolder<LayoutItemChasingBinding>,
        position: Int,
        item: BaseListBean.BaseVideoBean?,
    ) {
        holder.vb.apply {
            ivItemCasingImg.load(item?.logo_img)
            tvItemCasingTitle.text = item?.video_title
            // The count is wrapped in fixed text. A null item or field is concatenated as the text
            // null, for example 全null集.
            tvItemCasingNum.text = "全" + item?.video_total + "集"
            tvItemCasingViewedNum.text = "观看至" + item?.last_episode_no + "集"
        }
    }
}
