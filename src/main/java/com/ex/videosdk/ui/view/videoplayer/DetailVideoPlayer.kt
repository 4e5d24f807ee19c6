/*
 * Drives the detail-page video player's overlays. It fills the top and content bindings from a
 * VideoDetailBean, forwards back, speed, favorite, like and episode taps to the base class's
 * clickCallBack, and changes the playback rate. initVideoInform must run before setLike or
 * setCollect, because those adjust the counts stored in videoInfo relative to their current values
 * and then redraw the matching content views. Control visibility is tied to the play state: a tap
 * on the root shows the controls only while playing, and hideAllWidget does nothing unless
 * playing, so controls stay up on a paused video.
 */
package com.ex.videosdk.ui.view.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.ex.videosdk.R
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.LayoutVideoBaseBottomBinding
import com.ex.videosdk.databinding.LayoutVideoDetailListTopBinding
import com.ex.videosdk.databinding.LayoutVideoRecommendCententBinding
import com.ex.videosdk.ext.setDrawablesIcon
import com.ex.videosdk.ext.util.formatToTenThousand
import com.ex.videosdk.ext.util.getResourcesDrawable
import com.ex.videosdk.ext.view.setTextEx

class DetailVideoPlayer : VideoSDKBasePlayer<LayoutVideoRecommendCententBinding, LayoutVideoDetailListTopBinding, LayoutVideoBaseBottomBinding> {

    /**
     * These are the playback rates that setFastGoText compares against; any other rate still goes
     * to the player but leaves the label as it was.
     */
    companion object {
        const val ONE_FIVE = 1.5f
        const val ZERO_SEVEN_FIVE = 0.75f
        const val ONE = 1.0f
        const val ONE_TWO_FIVE = 1.25f
        const val TWO = 2.0f
    }

    /**
     * Holds the bean from the last initVideoInform call, which is the same object the click
     * listeners pass on, so count updates made in setLike and setCollect are also seen by callback
     * receivers. It is an empty default bean until initVideoInform runs.
     */
    var videoInfo: VideoDetailBean = VideoDetailBean()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun init(context: Context?) {
        super.init(context)
        //顶部布局下移首页头部高度的一半
        var layoutParams = vbTop.root.layoutParams as FrameLayout.LayoutParams
        // Pushes the top bar down by half the home header height, so a height of 200 gives a top
        // margin of 100. A null height gives 0. The existing params object is changed in place.
        layoutParams.setMargins(0, (appViewModel.homeHeadHeight.value ?: 0) / 2, 0, 0)

        vbContent.btnVideoContentViewAll.setTextEx("选集").setBackground(
            getResourcesDrawable(R.drawable.bg_change_color_100dp)
        )
        //当播放器为播放状态的时候点击 才可展示底部面板（vod为播放状态 点暂停后不能弹出底层面板）
        vbRoot.root.setOnClickListener {
            // A tap shows the controls and starts the auto-hide timer only while playing; taps in
            // any other state do nothing here.
            if (mCurrentPlayState == PlayerState.PLAYING) {
                showAllWidget()
                startDismissControlViewTimer()
            }
        }

    }


    /**
     * Returns this player through apply so calls can be chained. The listeners capture data
     * itself, so calling this again rebinds them to the new bean.
     */
    fun initVideoInform(data: VideoDetailBean) = apply {
        videoInfo = data

        vbTop.apply {
            back.setOnClickListener {
                clickCallBack?.onBack()
            }
        }

        //快进按钮
        vbTop.tvFastGo.setDrawablesIcon(10, 10, 0, R.mipmap.icon_fast_go_white).setOnClickListener {
            clickCallBack?.onFastGo()
        }

        vbContent.apply {
            tvVideoContentTitle.setTextEx(data.video_title.toString())
                .setDrawablesIcon(
                    10,
                    10,
                    1,
                    R.mipmap.icon_right_white
                )
            tvVideoContentIntroduction.setText(data.introduce,data.episode_no,data.video_total.toString())

            // An is_favorites of exactly 1 picks the filled icon, and any other value shows the
            // empty one.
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


    //1.5 0.75 1.0 1.25 2.0 速率说明
    fun setFastGoText(type: Float) {
        // The floats are compared exactly, so only the five constants change the label. For
        // example, 1.5f shows 1.5X while 1.1f keeps the old text, and 1.0 restores the plain
        // label.
        if (type == ONE) {
            vbTop.tvFastGo.setTextEx("倍速")
                .setDrawablesIcon(
                    10,
                    10,
                    0,
                    R.mipmap.icon_fast_go_white
                )
        } else if (type == ONE_TWO_FIVE) {
            vbTop.tvFastGo.setTextEx("1.25X")
                .setDrawablesIcon(
                    10,
                    10,
                    0,
                    R.mipmap.icon_fast_go_white
                )
        } else if (type == TWO) {
            vbTop.tvFastGo.setTextEx("2.0X")
                .setDrawablesIcon(
                    10,
                    10,
                    0,
                    R.mipmap.icon_fast_go_white
                )
        } else if (type == ZERO_SEVEN_FIVE) {
            vbTop.tvFastGo.setTextEx("0.75X")
                .setDrawablesIcon(
                    10,
                    10,
                    0,
                    R.mipmap.icon_fast_go_white
                )
        } else if (type == ONE_FIVE) {
            vbTop.tvFastGo.setTextEx("1.5X")
                .setDrawablesIcon(
                    10,
                    10,
                    0,
                    R.mipmap.icon_fast_go_white
                )
        }
        // The rate is applied for every input, including values that no branch matched.
        this.txVodPlayer.setRate(type)
    }

    override fun hideAllWidget() {
        // Hiding is skipped when the video is not playing, which keeps the controls visible on a
        // paused video.
        if (mCurrentPlayState == PlayerState.PLAYING) {
            super.hideAllWidget()
        }
    }

    fun setLike(isLike: Boolean) {
        // Adjusts relative to the stored count without checking the previous state, so it must be
        // called once per actual change. At 0, an unlike gives -1. For example, 41 with true shows
        // and stores 42.
        val likeCount = if (isLike) {
            videoInfo.like_count.toDouble().plus(1)
        } else {
            videoInfo.like_count.toDouble().minus(1)
        }
        vbContent.tvVideoContentLike.setDrawablesIcon(
            25,
            25,
            2,
            if (isLike) R.mipmap.icon_like else R.mipmap.icon_dislike
        ).setTextEx(
            if (isLike) videoInfo.like_count.toDouble().plus(1)
                .formatToTenThousand() else videoInfo.like_count.toDouble().minus(1).formatToTenThousand()
        )
        // Storing the new count last makes the next call start from it; the shown text was already
        // built from the same ±1 value before this write.
        videoInfo.like_count = likeCount.toInt()
    }

    fun setCollect(isCollect: Boolean) {
        // Follows the same rule as setLike but for the favorites count: each call moves it by one
        // from the stored value, so 7 with false shows and stores 6.
        val collectCount = if (isCollect) {
            videoInfo.favorites_count.toDouble().plus(1)
        } else {
            videoInfo.favorites_count.toDouble().minus(1)
        }

        vbContent.tvVideoContentCollect.setDrawablesIcon(
            25,
            25,
            2,
            if (isCollect) R.mipmap.icon_collect else R.mipmap.icon_uncollect
        ).setTextEx(
            if (isCollect) videoInfo.favorites_count.toDouble().plus(1)
                .formatToTenThousand() else videoInfo.favorites_count.toDouble().minus(1).formatToTenThousand()
        )
        videoInfo.favorites_count = collectCount.toInt()
    }

}
