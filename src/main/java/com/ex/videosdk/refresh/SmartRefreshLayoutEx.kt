/*
 * Subclass of SmartRefreshLayout whose companion forwards to the base class's static default
 * creators.
 */
package com.ex.videosdk.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

/**
 * The refresh layout the project's layouts use; the companion hands the global creators on.
 */
class SmartRefreshLayoutEx @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    companion object {
        /**
         * The creator becomes the default for every SmartRefreshLayout, not only this subclass,
         * because the static setter on the base class is what changes.
         */
        fun setDefaultRefreshHeaderCreator(creator: DefaultRefreshHeaderCreator) =
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(creator)

        fun setDefaultRefreshFooterCreator(creator: DefaultRefreshFooterCreator) =
            SmartRefreshLayout.setDefaultRefreshFooterCreator(creator)
    }
}
