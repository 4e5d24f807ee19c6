/*
 * Shows a caller-supplied view in a bottom popup by adding it to the bottom popup container in
 * addInnerContent.
 */
package com.ex.videosdk.veiw.xpop

import android.content.Context
import android.view.View
import com.ex.videosdk.veiw.xpop.core.BottomPopupView

class BottomPopupViewEx(context: Context, contentView: View) :
    BottomPopupView(context) {
    var contentView: View? = contentView

    override fun addInnerContent() {
        bottomPopupContainer.addView(contentView)
    }
}
