/*
 * Renders a recommended video's content overlay from a VideoDetailBean and relays favorite, like
 * and episode taps to the base class's clickCallBack. initVideoInform stores the bean in
 * videoInfo, and setLike and setCollect later move its counts by one and redraw the icon and
 * count. Unlike DetailVideoPlayer, it wires no top-bar actions and reduces the control overlay to
 * the pause icon, whose visibility follows the play state.
 */
package com.ex.videosdk.ui.view.videoplayer

import android.content.Context
import android.util.AttributeSet

import com.ex.videosdk.R
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.LayoutVideoBaseBottomBinding
import com.ex.videosdk.databinding.LayoutVideoRecommendCententBinding
import com.ex.videosdk.databinding.LayoutVideoRecommendTopBinding
import com.ex.videosdk.ext.setDrawablesIcon
import com.ex.videosdk.ext.util.formatToTenThousand
import com.ex.videosdk.ext.view.setTextEx
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ext.view.visibleOrGone

class RecommendVideoPlayer : VideoSDKBasePlayer<LayoutVideoRecommendCententBinding, LayoutVideoRecommendTopBinding, LayoutVideoBaseBottomBinding> {

    /**
     * This is the same object handed to the listeners in initVideoInform, so count changes made
     * here reach callback receivers. It is an empty default bean until initVideoInform runs.
     */
    var videoInfo: VideoDetailBean = VideoDetailBean()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Returns this player. An is_favorites or is_like value of exactly 1 picks the filled icon,
     * and any other value picks the empty one.
     */
    fun initVideoInform(data: VideoDetailBean) = apply {
        videoInfo = data
        vbContent.run {
            tvVideoContentTitle.setTextEx(data.video_title.toString()).setDrawablesIcon(
                10,
                10,
                1,
                R.mipmap.icon_right_white
            )
            tvVideoContentIntroduction.setText(data.introduce,data.episode_no,data.video_total.toString())
            tvVideoContentCollect.setDrawablesIcon(
                25,
                25,
                2,
                if (data.is_favorites == 1) R.mipmap.icon_collect else R.mipmap.icon_uncollect
            ).setTextEx(data.favorites_count.formatToTenThousand())
                .setOnClickListener {
                    //收藏
                    clickCallBack?.onCollect(data)
                }

            tvVideoContentLike.setDrawablesIcon(
                25,
                25,
                2,
                if (data.is_like == 1) R.mipmap.icon_like else R.mipmap.icon_dislike
            ).setTextEx(data.like_count.formatToTenThousand())
                .setOnClickListener {
                    //点赞
                    clickCallBack?.onLike(data)
                }

            btnVideoContentViewAll.setOnClickListener {
                //选集
                clickCallBack?.onViewAll(data)
            }
        }
    }
    /**
     * Moves like_count by one from its stored value regardless of the current icon state, so
     * callers must call it once per actual change. For example, 0 with false shows and stores -1.
     */
    fun setLike(isLike: Boolean){
        val likeCount = if (isLike){
           videoInfo.like_count.toDouble().plus(1)
        }else{
           videoInfo.like_count.toDouble().minus(1)
        }

        vbContent.tvVideoContentLike.setDrawablesIcon(
            25,
            25,
            2,
            if (isLike) R.mipmap.icon_like else R.mipmap.icon_dislike
        ).setTextEx(if (isLike) videoInfo.like_count.toDouble().plus(1).formatToTenThousand() else videoInfo.like_count.toDouble().minus(1).formatToTenThousand())
        videoInfo.like_count = likeCount.toInt()
    }
    /**
     * Works like setLike but for favorites_count: 12 with true shows and stores 13.
     */
    fun setCollect(isCollect: Boolean){
        val collectCount = if (isCollect) videoInfo.favorites_count.toDouble().plus(1) else videoInfo.favorites_count.toDouble().minus(1)
        vbContent.tvVideoContentCollect.setDrawablesIcon(
            25,
            25,
            2,
            if (isCollect) R.mipmap.icon_collect else R.mipmap.icon_uncollect
        ).setTextEx(if (isCollect) videoInfo.favorites_count.toDouble().plus(1).formatToTenThousand() else videoInfo.favorites_count.toDouble().minus(1).formatToTenThousand())
        videoInfo.favorites_count = collectCount.toInt()
    }
    /**
     * Showing the controls only makes the pause icon visible; no other widget is touched and the
     * base implementation is not called.
     */
    override fun showAllWidget() {
        vbRoot.ivPause.visible()
    }

    /**
     * Does not call the base implementation; only the pause icon's visibility changes here.
     */
    override fun hideAllWidget() {
        //非播放状态时保留暂停按钮
        vbRoot.ivPause.visibleOrGone(mCurrentPlayState != PlayerState.PLAYING)
    }
}
