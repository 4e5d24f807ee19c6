/*
 * Centered popup whose body is a caller-supplied view, added to the popup's center container by
 * the inner-content hook.
 */
package com.ex.videosdk.veiw.xpop

import android.content.Context
import android.view.View
import com.ex.videosdk.veiw.xpop.core.CenterPopupView

class CenterPopupViewEx(context: Context, contentView: View) :
    CenterPopupView(context) {
    var contentView: View? = contentView

    override fun addInnerContent() {
        centerPopupContainer.addView(contentView)
    }
}
