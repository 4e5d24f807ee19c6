// Stand-in for XPopup's PartShadowContainer: the part-shadow popup's container, inflated by the _xpopup_* layouts.
package com.ex.videosdk.veiw.xpop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PartShadowContainer extends FrameLayout {
    public PartShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
