/*
 * A base fragment for a refreshable list. Its initView routes both gestures of the layout's
 * SmartRefreshLayout into one initData(isRefresh) callback that subclasses implement.
 */
package com.ex.videosdk.base.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.R
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The layout must hold R.id.refresh_base: pull down loads initData(true), pull up initData(false).
 */
abstract class BaseRefreshRecyclerFragment<VB : ViewBinding, VM : BaseViewModel> :
    BaseFragment<VB, VM>() {

    /**
     * This is an overload, distinct from the inherited no-argument initData. BaseFragment calls
     * that one after createObserver, and it stays empty here.
     */
    abstract fun initData(isRefresh: Boolean)

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter(viewBinding.root)
    }

    open fun initAdapter(view: View) {
        // If the layout lacks refresh_base, this lookup yields null and the setter calls throw
        // NullPointerException.
        view.findViewById<SmartRefreshLayout>(R.id.refresh_base).run {
            setOnLoadMoreListener { initData(false) }
            setOnRefreshListener { initData(true) }
        }
    }
}
