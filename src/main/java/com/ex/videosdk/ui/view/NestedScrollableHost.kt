/*
 * Wraps its content in one of two proxy hosts, chosen by android:nestedScrollingEnabled. The proxy
 * is its only direct child, and every other child added later is redirected into the proxy,
 * including ones inflated from XML. onFinishInflate is forwarded only to the
 * EnableNestedScrollableHost variant.
 */
package com.ex.videosdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs){

    private var nestedScrollable = true
    var proxyView : ViewGroup? = null

    init {
        // When the attribute is absent, the default is true.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.nestedScrollingEnabled))
        nestedScrollable = typedArray.getBoolean(0, true)

        proxyView = if(nestedScrollable) EnableNestedScrollableHost(context) else DisableNestedScrollableHost(context)
        // Width and height of -1 are MATCH_PARENT. The call reaches the override below with child
        // equal to proxyView, so the proxy becomes a direct child.
        addView(proxyView,-1,-1)
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The proxy is built in code, so the inflater never calls its onFinishInflate itself.
        (proxyView as? EnableNestedScrollableHost)?.onFinishInflate()
    }


    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // Anything other than the proxy lands inside it, which is why the proxy must exist before
        // any other child is added.
        if (child != proxyView){
            proxyView!!.addView(child,index,params)
        }else{
            super.addView(child,index,params)
        }
    }
}
