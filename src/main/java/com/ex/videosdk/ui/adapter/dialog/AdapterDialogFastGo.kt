/*
 * Binds each SelectFastGoBean as a cell showing its rate followed by X, so a rate of 1.5 shows as
 * 1.5X, and styles the cell by its isSelect flag.
 */
package com.ex.videosdk.ui.adapter.dialog

import android.widget.TextView
import com.ex.videosdk.R
import com.ex.videosdk.base.adapter.BaseBindingAdapter
import com.ex.videosdk.base.adapter.VBViewHolder
import com.ex.videosdk.bean.SelectFastGoBean
import com.ex.videosdk.databinding.LayoutItemFastGoBinding
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.util.getResourcesDrawable
import com.ex.videosdk.ext.view.setTextEx

class AdapterDialogFastGo(data: MutableList<SelectFastGoBean>) :
	BaseBindingAdapter<LayoutItemFastGoBinding, SelectFastGoBean>(data) {
	
	override fun onBindViewHolder(
		holder: VBViewHolder<LayoutItemFastGoBinding>,
		position: Int,
		item: SelectFastGoBean?
	) {
		holder.vb.run {
			tvFastGo.setTextEx("${item?.rate}X")
			
			// Both branches set the text color and the background, so a recycled cell never keeps
			// the selected style of an earlier item. A null item falls to the unselected style.
			if (item?.isSelect == true)
			{
				tvFastGo.setTextColor(getResourcesColor(R.color.white))
				tvFastGo.background = getResourcesDrawable(R.drawable.bg_change_color_10dp)
			}
			else
			{
				tvFastGo.setTextColor(getResourcesColor(R.color.black))
				tvFastGo.background = getResourcesDrawable(R.drawable.bg_corners_10dp_textgary)
			}
			
		}
	}


}
