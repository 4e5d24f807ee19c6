/*
 * Tilts ViewPager2 pages about their horizontal axis with the same eased curve as the horizontal
 * cube effect. A page before the selected one hinges at y = pageWidth, and a page after it hinges
 * at its top edge.
 */
package com.ex.videosdk.base.adapter.viewpage2.transformer;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * @Description: 滑动方向控制
 */

public class StereoPagerVerticalTransformer implements ViewPager2.PageTransformer {
    /**
     * Negative, so the curve returns negative degrees: an offset of 0.5 gives about -15.4, and
     * pages beyond one step are set to +90 through the negation.
     */
    private static final float MAX_ROTATE_Y = -90f;
    private final float pageWidth;

    private static final TimeInterpolator sInterpolator = new TimeInterpolator() {

        @Override
        public float getInterpolation(float input) {
            float r;
            if (input < 0.7) {
                input *= (float) Math.pow(0.7, 3);
            } else {
                input = (float) Math.pow(input, 4);
            }
            r = input * MAX_ROTATE_Y;
            return r;
        }

    };

    public StereoPagerVerticalTransformer(float pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public void transformPage(View page, float position) {

        page.setPivotX(page.getWidth() / 2);
        if (position < -1) {// [-Infinity,-1)
            page.setPivotY(0f);
            page.setRotationX(-MAX_ROTATE_Y);
        } else if (position <= 0) { // [-1,0]
            page.setPivotY(pageWidth);
            // For position -0.5 the curve gives -15.4, which is negated here to +15.4 degrees. For
            // position +0.5 the next branch gives -15.4.
            page.setRotationX(-sInterpolator.getInterpolation(-position));
        } else if (position <= 1) { // (0,1]
            page.setPivotY(0f);
            page.setRotationX(sInterpolator.getInterpolation(position));
        } else {// (1,+infinity]
            page.setPivotY(0f);
            page.setRotationX(-MAX_ROTATE_Y);
        }
    }
}
