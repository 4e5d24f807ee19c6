/*
 * Mutable settings for one tag, filled in field by field after choosing its Type. Only type is
 * fixed at construction, and the three image sources all start unset.
 */
package com.ex.videosdk.ext.view.texttag

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 * What TagItemViewEx shows: a null size falls back to the text's size.
 */
class TagConfig(val type: Type) {
    var text: CharSequence = ""
    var textColor: Int = Color.WHITE
    var textSize: Float? = null
    var imageAlignText: Orientation = Orientation.LEFT
    var imageWidth: Int? = null
    var imageHeight: Int? = null
    var textMarginImage: Int = 0
    var imageResource: Int? = null
    var imageDrawable: Drawable? = null
    var imageBitmap: Bitmap? = null
}
