// Stand-in for SmartViewPager2Adapter's page fragment contract: receives its page's bean.
package com.ex.videosdk.base.adapter.viewpage2.interf;

public interface SmartFragmentImpl<T extends SmartFragmentTypeExEntity> {
    void initSmartFragmentData(T bean);
}
