package com.ex.videosdk.refresh.classicsfooter

typealias ClassicsFooter = com.scwang.smart.refresh.footer.ClassicsFooter
