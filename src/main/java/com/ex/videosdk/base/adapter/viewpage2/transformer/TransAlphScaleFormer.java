/*
 * Shrinks and fades ViewPager2 pages by their offset from the selected page. Scale falls linearly
 * from 1 to 0.8 across one page. Alpha falls from 1 to 0.5 within the first fifth of a page and
 * then stays at 0.5.
 */
package com.ex.videosdk.base.adapter.viewpage2.transformer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 *
 * description：缩放多页面设置
 */
public class TransAlphScaleFormer implements ViewPager2.PageTransformer {
    /**
     * Public and non-final; the scaling steps below use a fixed 0.2, which equals 1 - MIN_SCALE
     * only while this stays 0.8.
     */
    public static float MIN_SCALE = 0.8f;
    public static float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) { // [-Infinity,-1) or (1,+Infinity]
            page.setAlpha(MIN_ALPHA);// 透明度
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // [-1,1]

            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            if (position < 0) {
                // [-1,0) 缩放
                float factor = 1 + position * 0.2f;
                page.setScaleX(factor);
                page.setScaleY(factor);
            } else {
                // [0,1] 缩放
                float factor = 1 - position * 0.2f;
                page.setScaleX(factor);
                page.setScaleY(factor);
            }
            // Alpha follows the scale factor linearly (y = mx + b)
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
