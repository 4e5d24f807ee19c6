/*
 * LoadSir status page that inflates the empty-state layout over a registered view.
 */
package com.ex.videosdk.ui.callback

import com.ex.videosdk.R
import com.kingja.loadsir.callback.Callback

class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }

}
