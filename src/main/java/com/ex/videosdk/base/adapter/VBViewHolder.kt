/*
 * Wraps a RecyclerView row so that an adapter keeps the row's typed binding next to its view.
 */
package com.ex.videosdk.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class VBViewHolder<VB : ViewBinding>(val vb: VB, view: View) : RecyclerView.ViewHolder(view)
