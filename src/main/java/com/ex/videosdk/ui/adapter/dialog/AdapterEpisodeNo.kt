/*
 * Binds the episode buttons in the episode picker dialog. The selected item gets the
 * bg_change_color_10dp background and white text, and any other item gets the
 * bg_corners_10dp_f9faff background and black text. A null item is drawn as unselected with an
 * empty title. Selection is read from each bean's isSelect flag, which this adapter does not
 * change.
 */
package com.ex.videosdk.ui.adapter.dialog

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.EpisodeTypeBean
import com.ex.videosdk.databinding.ItemDialogSelectEpisodeNoBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesDrawable
import com.ex.videosdk.ext.view.setTextEx

/**
 * 选集弹窗的适配器
 * */
class AdapterEpisodeNo(val data: MutableList<EpisodeTypeBean>) : 
    BaseBindingAdapter<ItemDialogSelectEpisodeNoBinding,EpisodeTypeBean>(data) {

    override fun onBindViewHolder(
        holder: VBViewHolder<ItemDialogSelectEpisodeNoBinding>,
        position: Int,
        item: EpisodeTypeBean?
    ) {
        holder.vb.apply {
            // The background and the text colour test the same isSelect value, so they always
            // switch together.
            root.background = getResourcesDrawable(if (item?.isSelect == true) { R.drawable.bg_change_color_10dp } else { R.drawable.bg_corners_10dp_f9faff })
            (tvEpisodeNo setTextEx item?.title.orEmpty()).setTextColor(getResourcesColor(
                if (item?.isSelect == true) {
                    R.color.white
                }else{
                    R.color.black
                }))
        }

    }
    

}
