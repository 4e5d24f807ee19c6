// Stand-in for XPopup's PhotoViewContainer: the image viewer's frame, inflated by the _xpopup_* layouts.
package com.ex.videosdk.veiw.xpop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhotoViewContainer extends FrameLayout {
    public PhotoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
