/*
 * Decides, gesture by gesture, whether ancestors of a wrapped ViewPager2 may take over a touch.
 * onFinishInflate reads the touch slop and stores the first ViewPager2 child. On ACTION_DOWN the
 * start point is saved and ancestors are blocked from intercepting. On ACTION_MOVE past the slop,
 * the gesture is released to ancestors when it runs across the pager axis, and kept only while the
 * first child can still scroll along it.
 */
package com.ex.videosdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

class EnableNestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs) {
    private var touchSlop = 0
    private var parentViewPager: ViewPager2? = null
    /**
     * Down point in this view's coordinates; every later move is measured from it.
     */
    private var initialX = 0f
    private var initialY = 0f

    public override fun onFinishInflate() {
        super.onFinishInflate()

        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        // Locate the ViewPager2 among the children
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                parentViewPager = child
                break
            }
        }

        // With no ViewPager2 child, inflation fails here.
        if (parentViewPager == null) throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = handleInterceptTouchEvent(ev)

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Negated because a finger moving right (delta +30) drags content toward the start, so
        // direction -30 asks whether the child can still scroll that way.
        val direction = -delta.toInt()
        val child = getChildAt(0)
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child.canScrollHorizontally(direction)
            ViewPager2.ORIENTATION_VERTICAL -> child.canScrollVertically(direction)
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleInterceptTouchEvent(e: MotionEvent): Boolean {
        // Until a pager has been found, events are never intercepted.
        val orientation = parentViewPager?.orientation ?: return false

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Blocking ancestors at the start ensures the first moves reach this host before any
            // decision is made.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Movement along the pager's axis is weighted by half
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Horizontal pager with dx=40 and dy=30: scaledDx=20 and scaledDy=30, so true ==
                // true and the gesture counts as perpendicular even though dx is larger.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                        // Returning true makes this host take the rest of the gesture, so its
                        // children stop receiving it.
                        return true
                    }
                }
            }
        }

        // False lets the event continue down to the children.
        return false
    }
}
