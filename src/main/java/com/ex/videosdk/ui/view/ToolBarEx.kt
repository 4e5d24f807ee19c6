/*
 * Builds a horizontal row inside a Toolbar the first time initToolBar is called: a clickable back
 * image followed by a bold, single-line, centered title, pushed below the status bar. Later calls
 * to initToolBar do nothing. setTitle only works once that first call has created the title view.
 */
package com.ex.videosdk.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ex.videosdk.R
import com.ex.videosdk.ext.util.getResourcesColor
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.ext.view.getDp2px
import com.ex.videosdk.ext.view.load
import com.ex.videosdk.ext.view.setTextEx

class ToolBarEx : Toolbar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    var imageBack : ImageView? = null
    var tvTitle : TextView? = null
    var parentLayout : LinearLayout? = null


    fun initToolBar(title : String = "",
                    width : Int,
                    height : Int,
                    img: Int,
                    statusBarHeight : Int,
                    onBackClick: () -> Unit){
        // Views are built once. Repeat calls keep the first title, image, sizes and click
        // callback.
        if (imageBack == null){

            parentLayout = LinearLayout(context)
            val parentParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // statusBarHeight is added unchanged, while 15 goes through getDp2px.
            parentParams.setMargins(0,statusBarHeight + 15.getDp2px(),0,0)
            parentLayout?.layoutParams = parentParams
            parentLayout?.orientation = LinearLayout.HORIZONTAL

            imageBack = ImageView(context)
            val imageParams = LinearLayout.LayoutParams(width.getDp2px(),height.getDp2px())
            imageBack?.layoutParams = imageParams

            imageBack?.load(img)
            imageBack?.clickNoRepeat {
                onBackClick.invoke()
            }

            tvTitle = TextView(context)
            // The textSize setter treats 16f as sp.
            tvTitle?.setTextEx(title)?.textSize = 16f
            tvTitle?.maxLines = 1
            tvTitle?.ellipsize = TextUtils.TruncateAt.END
            tvTitle?.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            tvTitle?.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            tvTitle?.setTextColor(getResourcesColor(R.color.black))
            val titleParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // The end margin equals one and a half converted icon widths. For example, if
            // width.getDp2px() gives 60, the margin is 60 + 60/2 = 90.
            titleParams.setMargins(0,0,width.getDp2px() + width.getDp2px() / 2,0);
            // A weight of 1 lets the title take the row's space left over after the back image.
            titleParams.weight = 1.0f
            tvTitle?.layoutParams = titleParams

            imageBack?.let { parentLayout?.addView(it) }
            tvTitle?.let { parentLayout?.addView(it) }

            this.parentLayout?.let { this.addView(it) }
        }

    }

    /**
     * This does nothing before initToolBar, because tvTitle is still null.
     */
    fun setTitle(title : String){
        tvTitle?.text = title
    }
}
