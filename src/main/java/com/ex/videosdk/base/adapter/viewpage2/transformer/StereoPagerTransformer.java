/*
 * Rotates ViewPager2 pages about their vertical axis like faces of a cube. A page left of the
 * selected one hinges at x = pageWidth, and a page right of it hinges at its left edge. An eased
 * curve turns the page's offset into up to 90 degrees of rotation.
 */
package com.ex.videosdk.base.adapter.viewpage2.transformer;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 *
 * description：3D立体多页面转换
 */

public class StereoPagerTransformer implements ViewPager2.PageTransformer {
    private static final float MAX_ROTATE_Y = 90f;
    private final float pageWidth;

    /**
     * Eases an offset in [0,1] into degrees: below 0.7 the offset is scaled by 0.343, and from 0.7
     * on it is raised to the fourth power. The two branches meet at 0.2401, so 0.5 gives about
     * 15.4 degrees and 1 gives 90.
     */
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

    public StereoPagerTransformer(float pageWidth) {
        this.pageWidth = pageWidth;
    }

    //position 表示当前正在操作item与真正被选中的item之间的index差值
    @Override
    public void transformPage(View page, float position) {
        page.setPivotY(page.getHeight() / 2);
        // Pages more than one step away on either side are held at the full 90 degrees, turned
        // edge-on.
        if (position < -1) {// [-Infinity,-1)
            page.setPivotX(0f);
            page.setRotationY(MAX_ROTATE_Y);
        } else if (position <= 0) { // [-1,0]
            page.setPivotX(pageWidth);
            page.setRotationY(-sInterpolator.getInterpolation(-position));
        } else if (position <= 1) { // (0,1]
            page.setPivotX(0f);
            page.setRotationY(sInterpolator.getInterpolation(position));
        } else {// (1,+infinity]
            page.setPivotX(0f);
            page.setRotationY(MAX_ROTATE_Y);
        }
    }
}
