/*
 * Shows a short toast using the application context, needing no Activity.
 */
package com.ex.videosdk.util

import android.widget.Toast
import com.ex.videosdk.base.appContext

object ToastUtil {

    fun show(message: String) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
    }
}
