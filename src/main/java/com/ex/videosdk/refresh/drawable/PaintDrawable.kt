package com.ex.videosdk.refresh.drawable

typealias PaintDrawable = com.scwang.smart.drawable.PaintDrawable

typealias ProgressDrawable = com.scwang.smart.drawable.ProgressDrawable
