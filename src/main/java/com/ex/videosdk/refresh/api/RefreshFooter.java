/*
 * Declares a refresh footer contract that extends RefreshComponent with a switch marking that no
 * more data remains.
 */
package com.ex.videosdk.refresh.api;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

public interface RefreshFooter extends RefreshComponent {
    /**
     * 设置是否没有更多数据
     * @param noMoreData 是否没有更多数据
     */
    boolean setNoMoreData(boolean noMoreData);
}
