// Stand-in for XPopup's HackyViewPager: the image viewer's ViewPager, inflated by the _xpopup_* layouts.
package com.ex.videosdk.veiw.xpop.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

/**
 * A plain ViewPager here; XPopup's version catches touch-intercept exceptions.
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
