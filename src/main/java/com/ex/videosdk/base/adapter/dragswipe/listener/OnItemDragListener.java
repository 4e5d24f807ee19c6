package com.ex.videosdk.base.adapter.dragswipe.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface definition for a callback to be invoked
 * when an item that support drag-and-drop is draged.
 *
 */

public interface OnItemDragListener {
    /**
     * Called when the item drag started.
     *
     * @param viewHolder curent item ViewHolder.
     * @param pos        curent item position.
     */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * Called when the item is moving.
     *
     * @param source curent item ViewHolder.
     * @param from   curent item position.
     * @param target target item ViewHolder.
     * @param to     target item position.
     */
    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    /**
     * Called when the item drag completed.
     *
     * @param viewHolder curent item ViewHolder.
     * @param pos        curent item position.
     */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
