/*
 * Shows a caller-supplied view inside an attach popup and reports dismissal through a callback.
 */
package com.ex.videosdk.veiw.xpop

import android.content.Context
import android.view.View
import com.ex.videosdk.veiw.xpop.core.AttachPopupView

class AttachPopupViewEx(context: Context, contentView: View, private val onDismiss: () -> Unit ) :
    AttachPopupView(context) {
    var contentView: View? = contentView

    override fun addInnerContent() {
        attachPopupContainer.addView(contentView)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal logic has returned.
        onDismiss.invoke()
    }
}
