/*
 * Shows a caller-supplied view in a drawer popup by adding it to the drawer content container in
 * addInnerContent.
 */
package com.ex.videosdk.veiw.xpop

import android.content.Context
import android.view.View
import com.ex.videosdk.veiw.xpop.core.DrawerPopupView

class DrawerPopupViewEx(context: Context, contentView: View):
    DrawerPopupView(context) {
    var contentView: View? = contentView

    override fun addInnerContent() {
        drawerContentContainer.addView(contentView)
    }
}
