/*
 * Feeds ViewPager2 recommendation pages from a shared mutable list: AdvFragment for ad beans and
 * VideoRecommFragment for the rest. Page identity comes from each bean's hashCode through
 * getItemId and containsItem. ViewPager2 uses that identity to decide which saved fragments to
 * keep after the data changes. Bulk updates first run markAdvPositions, then notify. The indexed
 * setData replaces one bean and notifies only that position.
 */
package com.ex.videosdk.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.ui.fragment.AdvFragment
import com.ex.videosdk.ui.fragment.VideoRecommFragment

class VideoRecommendPagerAdapter(
    fragmentActivity: FragmentActivity,
    val videoDetailList: MutableList<VideoDetailBean>,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = videoDetailList.size

    override fun createFragment(position: Int): Fragment =
        videoDetailList[position].run {
            if (isAdv) {
                // Ad beans record their own position in is_favorites before being passed to
                // AdvFragment.
                videoDetailList[position].is_favorites = position
                AdvFragment.newInstance(videoDetailList[position])
            } else {
                // The position is passed as well as the bean, so the fragment knows its page
                // index.
                VideoRecommFragment.newInstance(position, videoDetail = videoDetailList[position])
            }
        }

    override fun getItemId(position: Int): Long {
        // Two beans with equal hash codes get the same id, so the pager treats them as one item.
        return videoDetailList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Builds the id list afresh on each call, so the cost grows with the list size.
        return videoDetailList.map { it.hashCode().toLong() }.contains(itemId)
    }

    fun addData(data: MutableList<VideoDetailBean>){
        videoDetailList.addAll(data)
        markAdvPositions()
        notifyDataSetChanged()
    }

    fun addData(data: VideoDetailBean){
        // Neither marks ad positions nor notifies, unlike the bulk addData.
        videoDetailList.add(data)
    }

    fun setData(data: MutableList<VideoDetailBean>){
        videoDetailList.clear()
        videoDetailList.addAll(data)
        markAdvPositions()
        notifyDataSetChanged()
    }

    // Ad beans get their position before the pager reads their ids, so the write in
    // createFragment no longer changes an id the pager already holds.
    private fun markAdvPositions() =
        videoDetailList.forEachIndexed { i, bean -> if (bean.isAdv) bean.is_favorites = i }

    fun setData(index:Int,data: VideoDetailBean){
        videoDetailList[index] = data
        // Passes the new bean as payload; an ad bean placed here gets is_favorites set only in
        // createFragment.
        notifyItemChanged(index,data)
    }
}
