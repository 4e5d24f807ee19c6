package com.ex.videosdk.bean

/**
 * 追剧列表
 */
data class ChasingListBean(
    val list: MutableList<BaseListBean.BaseVideoBean> = arrayListOf(),

    ) : BaseListBean()
