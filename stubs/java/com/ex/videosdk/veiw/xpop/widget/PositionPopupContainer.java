// Stand-in for XPopup's PositionPopupContainer: the position popup's container, inflated by the _xpopup_* layouts.
package com.ex.videosdk.veiw.xpop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PositionPopupContainer extends FrameLayout {
    public PositionPopupContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
