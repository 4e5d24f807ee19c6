/*
 * Binds the page-range labels of the episode picker, which sit side by side in one row. Every
 * label except the last is followed by a spaced vertical bar. The title is coloured by its
 * isSelect flag: main_common_button_end_color when selected and main_edit_text_hint_color when
 * not. The bar is not passed for colouring, so it is not given that colour.
 */
package com.ex.videosdk.ui.adapter.dialog

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.databinding.ItemDialogSelectEpisodePageNumBinding
import com.ex.videosdk.ext.setSpecificTextColor
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.setTextEx

/**
 * 选集弹窗选集数量的适配器
 * */
class AdapterEpisodePageNum(data: MutableList<EpisodeTypeBean>) : 
    BaseBindingAdapter<ItemDialogSelectEpisodePageNumBinding,EpisodeTypeBean>(data) {

    override fun onBindViewHolder(
        holder: VBViewHolder<ItemDialogSelectEpisodePageNumBinding>,
        position: Int,
        item: EpisodeTypeBean?
    ) {
        // For example, with three titles "1-30", "31-60" and "61-90", the first two get the "   |
        // " suffix and the last shows bare. A null item before the last shows "null   |   ".
        val text = if (position != items.size - 1) {
            "${item?.title}   |   "
        } else {
            item?.title.orEmpty()
        }
        (holder.vb.tvPageNum setTextEx text).setSpecificTextColor(
            getResourcesColor(
                if (item?.isSelect == true) {
                    R.color.main_common_button_end_color
                } else {
                    R.color.main_edit_text_hint_color
                }
            ), item?.title.orEmpty()
        )

    }


}
