/*
 * Feeds ViewPager2 one fragment per bean in a list that it shares by reference with its creator.
 * Ad beans become AdvFragment pages and all other beans become VideoDetailFragment pages. The bulk
 * addData and setData change the list and then rebuild all pages. The single-item addData only
 * appends to the list.
 */
package com.ex.videosdk.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoDetailFragment

class VideoDetailPagerAdapter(
    fragmentActivity: FragmentActivity,
    val videoDetailList: MutableList<VideoDetailBean>,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = videoDetailList.size

    override fun createFragment(position: Int): Fragment {
        // Ad beans get their own position written into none and is_like before being passed to
        // AdvFragment.
        return if (videoDetailList[position].isAdv) {
            videoDetailList[position].none = position.toLong()
            videoDetailList[position].is_like = position
            AdvFragment.newInstance(videoDetailList[position])
        } else {
            VideoDetailFragment.newInstance(videoDetail = videoDetailList[position])
        }
    }

    fun addData(data: MutableList<VideoDetailBean>){
        videoDetailList.addAll(data)
        // Rebuilds every page, because the new items' positions are not reported one by one.
        notifyDataSetChanged()
    }

    fun addData(data: VideoDetailBean){
        // Sends no notify call, so the pager only sees this item after a later change
        // notification.
        videoDetailList.add(data)
    }

    fun setData(data: MutableList<VideoDetailBean>){
        // The list is the one passed to the constructor, so the creator's list is emptied and
        // refilled as well.
        videoDetailList.clear()
        videoDetailList.addAll(data)
        notifyDataSetChanged()
    }
}
