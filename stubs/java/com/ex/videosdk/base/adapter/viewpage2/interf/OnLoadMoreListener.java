// Stand-in for SmartViewPager2Adapter's load-more listener.
package com.ex.videosdk.base.adapter.viewpage2.interf;

import com.ex.videosdk.base.adapter.viewpage2.SmartViewPager2Adapter;

public interface OnLoadMoreListener {
    void onLoadMore(SmartViewPager2Adapter<?> smartAdapter);
}
