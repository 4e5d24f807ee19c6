/*
 * LoadSir status page that inflates the error layout, whose error_text setErrorText can replace.
 */
package com.ex.videosdk.ui.callback

import com.ex.videosdk.R
import com.kingja.loadsir.callback.Callback

class ErrorCallback : Callback() {
	override fun onCreateView(): Int {
		return R.layout.layout_error
	}

}
