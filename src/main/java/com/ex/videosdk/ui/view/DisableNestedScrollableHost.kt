/*
 * A FrameLayout subclass created from a Context alone, adding no members.
 */
package com.ex.videosdk.ui.view

import android.content.Context
import android.widget.FrameLayout

class DisableNestedScrollableHost(
    context: Context,
) :
    FrameLayout(context)
