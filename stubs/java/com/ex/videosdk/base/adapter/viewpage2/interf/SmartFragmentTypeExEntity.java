// Stand-in for SmartViewPager2Adapter's page bean: its type picks the fragment class that shows it.
package com.ex.videosdk.base.adapter.viewpage2.interf;

public abstract class SmartFragmentTypeExEntity {
    public abstract int getFragmentType();
}
