// Stand-in for XPopup's BlankView: a plain placeholder view, inflated by the _xpopup_* layouts.
package com.ex.videosdk.veiw.xpop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BlankView extends View {
    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
