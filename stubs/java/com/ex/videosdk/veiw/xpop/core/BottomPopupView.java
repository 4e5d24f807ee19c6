// Stand-in for XPopup's BottomPopupView: subclasses fill bottomPopupContainer, shown along the bottom of the screen.
package com.ex.videosdk.veiw.xpop.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        // There is no drag-to-dismiss here, unlike XPopup's bottom popup.
        bottomPopupContainer = newContainer(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
