package com.ex.videosdk.base.adapter

typealias BaseQuickAdapter<T, VH> = com.chad.library.adapter4.BaseQuickAdapter<T, VH>
