/*
 * Hooks the refresh_base SmartRefreshLayout to initData once the base initView has built the
 * loading popup, so subclass layouts must contain that view.
 */
package com.ex.videosdk.base.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.R
import com.ex.videosdk.base.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

//智能刷新列表基类
abstract class BaseRefreshRecyclerActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseActivity<VB, VM>() {

    //加载数据，isRefresh 为 true 时刷新
    abstract fun initData(isRefresh: Boolean = true)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initAdapter()
    }

    open fun initAdapter() {
        findViewById<SmartRefreshLayout>(R.id.refresh_base).run {
            //上拉
            setOnLoadMoreListener {
                // Pull-up passes false and pull-down passes true, matching initData's refresh
                // flag.
                initData(false)
            }
            //下拉
            this.setOnRefreshListener { initData(true) }
        }
    }
}
