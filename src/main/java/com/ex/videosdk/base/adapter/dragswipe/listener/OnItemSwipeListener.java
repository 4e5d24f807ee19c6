package com.ex.videosdk.base.adapter.dragswipe.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface definition for a callback to be invoked
 * when an item that support swipe is swiped.
 */

public interface OnItemSwipeListener {
    /**
     * Called when the item swipe started.
     *
     * @param viewHolder curent item ViewHolder.
     * @param pos        curent item position.
     */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * Called when the item is swiped.
     *
     * @param pos        curent item position.
     * @param viewHolder curent item ViewHolder.
     * @param direction  {@link ItemTouchHelper#LEFT} or {@link ItemTouchHelper#RIGHT}
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos, int direction);

    /**
     * Called when the item swipe clear completed.
     *
     * @param viewHolder curent item ViewHolder.
     * @param pos        curent item position.
     */
    void onItemSwipeEnd(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * Callback method to be invoked when the current item move was swiped.
     * You can use this to do some extra jobs for your own animation.
     *
     * @param viewHolder
     * @param dX
     * @param dY
     * @param isCurrentlyActive True for drag start, false for drag end.
     */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
