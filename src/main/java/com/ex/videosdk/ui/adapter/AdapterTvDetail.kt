/*
 * Binds a TvDetailListBean entry into a card showing its cover, title, count, tags and
 * introduction, plus a watch label and a follow label. The follow label's text, icon and colour
 * depend only on is_favorites.
 */
package com.ex.videosdk.ui.adapter

import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.TvDetailListBean
import com.ex.videosdk.databinding.LayoutItemTvDetailBinding
import com.ex.videosdk.ext.setDrawablesIcon
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.setTextEx

class AdapterTvDetail(data: MutableList<TvDetailListBean.DetailList>) :
    BaseBindingAdapter<LayoutItemTvDetailBinding, TvDetailListBean.DetailList>(
        data,
    ) {
    override fun onBindViewHolder(
        holder: VBViewHolder<LayoutItemTvDetailBinding>,
        position: Int,
        item: TvDetailListBean.DetailList?,
    ) {
        holder.vb.apply {
            ivItemTvDetailImg.load(item?.logo_img)
            tvItemTvDetailTitle.text = item?.video_title
            tvItemTvDetailNum.text = "全" + item?.video_total + "集"
            // Tags are joined with the default ", " separator, and then every comma becomes a
            // space. For example, ["a","b"] becomes "a, b" and then "a  b", and commas inside a
            // tag are replaced too.
            tvItemTvDetailTag.text = item?.tag_list?.joinToString { it }?.replace(",", " ")
            tvItemTvDetailIntroduce.text = item?.introduce
            tvItemTvDetailWatched.setTextEx("立即观看")
                .setDrawablesIcon(15, 15, 0, R.mipmap.icon_play_black)
            // Only is_favorites == 0 gives the 追 text, the 20 by 20 add icon and black text. Any
            // other value, including a null item, gives 已追 with zeros for the icon and the
            // main_header_login_color colour.
            tvItemTvDetailChasing.setTextEx(if (item?.is_favorites == 0) "追" else "已追")
                .setDrawablesIcon(
                    if (item?.is_favorites == 0) 20 else 0,
                    if (item?.is_favorites == 0) 20 else 0,
                    0,
                    if (item?.is_favorites == 0) R.mipmap.icon_add_list else 0,
                ).setTextColor(getResourcesColor(if (item?.is_favorites == 0) R.color.black else R.color.main_header_login_color))
        }
    }
}
