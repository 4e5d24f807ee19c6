package com.ex.videosdk.refresh.classicshead

typealias ClassicsHeader = com.scwang.smart.refresh.header.ClassicsHeader
