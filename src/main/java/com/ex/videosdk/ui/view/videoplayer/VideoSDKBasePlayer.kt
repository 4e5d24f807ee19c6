/*
 * A video player view shows a Tencent VOD stream under a base layout. Three subclass-chosen
 * ViewBinding slots (content, top, bottom) fill that layout, and play/pause, seek and auto-hide
 * controls sit on top. Construction calls init, which inflates the bindings through reflection,
 * builds the TXVodPlayer and wires the click and seek listeners; everything else needs that to
 * have run first. Player callbacks arrive in onPlayEvent and go through updatePlayState and
 * updateVideoProgress. Those two methods keep mCurrentPlayState, the seek bar and the dismiss
 * timer in step. A play call (playWithUrl or playWithFileId) must come before resume can restart a
 * finished video.
 */
package com.ex.videosdk.ui.view.videoplayer

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.viewbinding.ViewBinding
import com.ex.videosdk.R
import com.ex.videosdk.databinding.LayoutVideoBaseBinding
import com.ex.videosdk.ext.util.getLayoutInflater
import com.ex.videosdk.ext.view.gone
import com.ex.videosdk.ext.view.invisible
import com.ex.videosdk.ext.view.visible
import com.ex.videosdk.ext.view.visibleOrGone
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import kotlin.math.roundToInt

/**
 * The type arguments are read back at runtime in the order content, top, bottom, so the class must
 * be subclassed directly with concrete binding types, as in class X : VideoSDKBasePlayer<A, B, C>.
 */
open class VideoSDKBasePlayer<VBContent : ViewBinding, VBTop : ViewBinding, VBBottom : ViewBinding> : FrameLayout,
    ITXVodPlayListener {
    /**
     * Length of the video in whole seconds, as last given to updateVideoProgress; seek-bar
     * positions are turned into times with it.
     */
    private var mDuration: Long = 0
    private var mProgress: Long = 0
    lateinit var txVodPlayer: TXVodPlayer
    lateinit var playInfo: TXPlayInfoParams
    // Set by playWithUrl, cleared by playWithFileId: what a restart after the end plays again.
    private var playUrl: String? = null
    /**
     * Milliseconds before the first hide and between repeated hides while mPostDismiss stays true.
     */
    protected var mDismissControlTime: Long = 2500
    /**
     * While true, dismissControlTask posts itself again after each run;
     * cancelDismissControlViewTimer clears it so the chain stops.
     */
    protected var mPostDismiss = false
    /**
     * Written only at the end of updatePlayState, so overrides of that method still see the
     * previous state here.
     */
    var mCurrentPlayState = PlayerState.INIT
    var videoPlayerObserver: VideoPlayerObserver? = null

    lateinit var vbRoot: LayoutVideoBaseBinding
    lateinit var vbContent: VBContent
    lateinit var vbTop: VBTop
    lateinit var vbBottom: VBBottom
    var lastClickTime = 0L
    var clickCallBack: VideoClickCallBack? = null  // 回调

    enum class PlayerState {
        INIT, PLAYING, PAUSE, LOADING, END
    }

    companion object {
        const val TAG = "VideoPlayer"

    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    constructor(context: Context) : super(context) {
        init(context)
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }

    open fun hideAllWidget() {
        // The play/pause button stays visible unless the video is playing; the top slot is left as
        // it is by both hide and show.
        vbRoot.ivPause.visibleOrGone(mCurrentPlayState != PlayerState.PLAYING)
        vbContent.root.gone()
        vbBottom.root.gone()
    }

    open fun showAllWidget() {
        vbRoot.ivPause.visible()
        vbContent.root.visible()
        vbBottom.root.visible()
    }

    lateinit var txCloudView: TXCloudVideoView

    //定时任务 2.5s后隐藏控件
    var dismissControlTask: Runnable = object : Runnable {
        override fun run() {
            // Does nothing in INIT or END, so controls stay up before playback and after it ends;
            // otherwise it hides them and reschedules itself.
            if (mCurrentPlayState != PlayerState.INIT && mCurrentPlayState != PlayerState.END) {
                hideAllWidget()
                if (mPostDismiss) {
                    postDelayed(this, mDismissControlTime)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    open fun init(context: Context?) {
        // genericSuperclass is the direct parent type of the runtime class; the casts hold only
        // for a direct subclass with concrete type arguments.
        val type = javaClass.genericSuperclass as ParameterizedType
        val vbContentClass = type.actualTypeArguments[0] as Class<VBContent>
        val vbTopClass = type.actualTypeArguments[1] as Class<VBTop>
        val vbBottomClass = type.actualTypeArguments[2] as Class<VBBottom>

        // View-binding classes expose a static inflate(LayoutInflater), which invoke(null, …)
        // calls without an instance.
        val inflateContent = vbContentClass.getDeclaredMethod("inflate", LayoutInflater::class.java)

        val inflateTop = vbTopClass.getDeclaredMethod("inflate", LayoutInflater::class.java)

        val inflateBottom = vbBottomClass.getDeclaredMethod("inflate", LayoutInflater::class.java)



        vbContent = inflateContent.invoke(null, context?.getLayoutInflater())  as VBContent
        vbTop = inflateTop.invoke(null, context?.getLayoutInflater()) as VBTop
        vbBottom = inflateBottom.invoke(null, context?.getLayoutInflater()) as VBBottom

        // The base layout is attached to this FrameLayout, and the three binding roots are then
        // placed into its containers.
        vbRoot = LayoutVideoBaseBinding.inflate(context?.getLayoutInflater()!!, this, true)

        vbRoot.layoutVideoBaseTop.addView(vbTop.root)
        vbRoot.layoutVideoBaseContent.addView(vbContent.root)
        vbRoot.layoutVideoBaseBottom.addView(vbBottom.root)
        txCloudView = vbRoot.txCloudView
        initPlayer(context)

        // In PAUSE or END the button calls resume, which restarts from the start after END; while
        // PLAYING it pauses; LOADING and INIT are ignored.
        vbRoot.ivPause.setOnClickListener {
            when (mCurrentPlayState) {
                PlayerState.PAUSE, PlayerState.END -> {
                    resume()
                }
                PlayerState.PLAYING -> {
                    pause()
                }
                else -> {
                }
            }
        }
        // Any state other than PAUSE and END, including INIT and LOADING, is sent to pause() here;
        // END stays, so the play button restarts the video.
        vbRoot.root.setOnClickListener {
            if (mCurrentPlayState == PlayerState.PAUSE) {
                resume()
            } else if (mCurrentPlayState != PlayerState.END) {
                pause()
            }

            // Each tap on the root brings the controls back and restarts the hide countdown.
            showAllWidget()
            startDismissControlViewTimer()
        }




        seekBarProgress = findViewById(R.id.bottomProgress)
        // A ProgressBar clamps its progress to its range, so this leaves the bar at its start; it
        // stays hidden until the first PLAYING state.
        seekBarProgress.progress = -1
        seekBarProgress.invisible()
        seekBarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Fires for user drags and for updates from updateVideoProgress alike; for
                // example, progress 50 of max 200 with mDuration 120 gives 30 s, shown as "00:30 /
                // 02:00".
                val time = progress.toFloat() / seekBar.max * mDuration
                vbRoot.tvProgressTime.text = formattedTime(time.toLong()) + " / " + formattedTime(mDuration)
                seekBar.progress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                vbRoot.tvProgressTime.visible()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                vbRoot.tvProgressTime.gone()
                val progress = seekBar.progress
                val max = seekBar.max
                // The position is mapped back to seconds the same way (progress/max × mDuration)
                // and passed to the player with the flag set to true; a paused video then
                // continues.
                if (progress >= 0 && progress <= max) {
                    val time = mDuration * (progress.toFloat() / max)
                    txVodPlayer.seek(time, true)
                    if (mCurrentPlayState == PlayerState.PAUSE) {
                        resume()
                    }
                }
            }

        })
    }

    //region change UI
    lateinit var seekBarProgress: SeekBar

    private fun initPlayer(context: Context?) {
        txVodPlayer = TXVodPlayer(context)
        txVodPlayer.setPlayerView(txCloudView)
        val vodConfig = TXVodPlayConfig()
        // Asks for a preferred resolution of 960 × 960 pixels when the stream offers several.
        vodConfig.setPreferredResolution(960 * 960L)
        txVodPlayer.setConfig(vodConfig)
        txVodPlayer.setBitrateIndex(-1) //-1表示从播放列表中自动选择码率
        txVodPlayer.enableHardwareDecode(true)
        txVodPlayer.setVodListener(this)
    }

    /**
     * start dismiss control view timer
     */
    protected fun startDismissControlViewTimer() {
        // Cancelling first drops any pending post, so only one countdown runs at a time.
        cancelDismissControlViewTimer()
        mPostDismiss = true
        postDelayed(dismissControlTask, mDismissControlTime)
    }

    /**
     * cancel dismiss control view timer
     */
    protected fun cancelDismissControlViewTimer() {
        mPostDismiss = false
        removeCallbacks(dismissControlTask)
    }

    fun updateVideoProgress(current: Long, duration: Long, playable: Long) {
        var currentTime = current
        var totalTime = duration
        // Negative inputs are clamped to 0 before they are stored in mProgress and mDuration.
        if (currentTime < 0) currentTime = 0
        mProgress = currentTime
        if (totalTime < 0) totalTime = 0
        mDuration = totalTime
        var value = 1f
        if (totalTime > 0) {
            // For example, current 30 and duration 120 give 0.25; with a seek-bar max of 100 the
            // progress becomes 25.
            value = currentTime.toFloat() / totalTime.toFloat()
        }
        //更新进度
        if (value in 0.0..1.0) {
            seekBarProgress.progress = (seekBarProgress.max * value).roundToInt()
        }
        //更新缓冲
        value = if (playable > 0) playable.toFloat() / mDuration.toFloat() else 1f
        if (playable == 0L) {
            value = 0f
        }
        // The range check skips ratios outside 0..1, including the infinite value from a positive
        // playable with mDuration 0.
        if (value in 0.0..1.0) {
            seekBarProgress.secondaryProgress = (seekBarProgress.max * value).roundToInt()
        }
    }

    /**
     * update video play state
     */
    open fun updatePlayState(playState: PlayerState) {
        Log.i(TAG, "updatePlayState: $playState")
        // PLAYING and LOADING start the hide countdown; PAUSE, END and INIT cancel it, so controls
        // stay on screen while stopped.
        when (playState) {
            PlayerState.PAUSE -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_play_normal)
            }
            PlayerState.END -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_play_normal)
            }

            PlayerState.PLAYING -> {
                seekBarProgress.visible()
                startDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_pause_normal)
            }
            PlayerState.INIT -> {
                cancelDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_play_normal)
            }
            PlayerState.LOADING -> {
                startDismissControlViewTimer()
                vbRoot.ivPause.setImageResource(R.mipmap.superplayer_ic_vod_pause_normal)
            }
            else -> {
            }
        }
        mCurrentPlayState = playState
    }

    //endregion
    fun setVideoPlayerCallBack(videoPlayerObserver: VideoPlayerObserver): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        this.videoPlayerObserver = videoPlayerObserver
        return this
    }

    fun setClickCallBack(clickCallBack: VideoClickCallBack): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        this.clickCallBack = clickCallBack
        return this
    }

    fun playWithFileId(playInfo: TXPlayInfoParams): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        this.playInfo = playInfo
        playUrl = null
        txVodPlayer.startVodPlay(playInfo)
        // Zeroes mDuration and the buffered bar before the player sends its first progress event.
        updateVideoProgress(0, 0, 0)
        Log.i(TAG, "playWithFileId: $playInfo")
        return this
    }

    fun playWithUrl(url: String): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        playUrl = url
        txVodPlayer.startVodPlay(url)
        updateVideoProgress(0, 0, 0)
        return this
    }

    fun setAutoPlayer(autoPlay: Boolean): VideoSDKBasePlayer<VBContent, VBTop, VBBottom> {
        txVodPlayer.setAutoPlay(autoPlay)
        return this
    }

    fun pause() {
        txVodPlayer.pause()
        videoPlayerObserver?.onPlayPause()
        // updatePlayState cancels the countdown, so controls stay visible while paused.
        updatePlayState(PlayerState.PAUSE)
    }

    fun seekTo(time: Int) {
        txVodPlayer.seek(time)
    }

    fun getCurrentTime(): Float {
        return txVodPlayer.getCurrentPlaybackTime()
    }

    fun resume() {
        // After END, reset detaches the listener and stops the player, so the listener is set
        // again before the same URL or play info is replayed; playInfo must have been set by an
        // earlier playWithFileId when no URL was used.
        if (mCurrentPlayState == PlayerState.END) {
            //播放结束后从头重新播放
            reset()
            txVodPlayer.setStartTime(0f)
            txVodPlayer.setVodListener(this)
            playUrl?.let { playWithUrl(it) } ?: playWithFileId(playInfo)
            updateVideoProgress(0, 0, 0)
        } else if (mCurrentPlayState != PlayerState.PLAYING) {
            // Does not change mCurrentPlayState itself; only updatePlayState does that here,
            // called from pause, reset and player events.
            txVodPlayer.resume()
        }
    }

    fun reset() {
        // Detaching the listener first keeps events from the stopping player out of onPlayEvent
        // while the state is set to INIT.
        txVodPlayer.setVodListener(null)
        txVodPlayer.stopPlay(false)
        videoPlayerObserver?.onPlayInit()
        updatePlayState(PlayerState.INIT)
    }

    fun stop() {
        txVodPlayer.stopPlay(false)
        // Also tears down the video view, so the view is used up after this call.
        txCloudView.onDestroy()
    }

    protected fun formattedTime(second: Long): String {
        // For example, 3725 s gives 1 h, 2 min, 5 s and returns "01:02:05"; 65 s has no hours and
        // returns "01:05".
        val hh: Long = second / 3600
        val mm = second % 3600 / 60
        val ss = second % 60
        return if (hh != 0L) {
            asTwoDigit(hh) + ":" + asTwoDigit(mm) + ":" + asTwoDigit(ss)
        } else {
            asTwoDigit(mm) + ":" + asTwoDigit(ss)
        }
    }

    protected fun asTwoDigit(digit: Long): String {
        // Only single digits get a leading zero; 100 hours prints as "100".
        return (if (digit < 10) "0" else "") + digit
    }

    fun logVideo(code: Int, message: String) {
        Log.i(TAG, "logVideo: code:[$code]-------{$message}")
    }

    /**
     * Maps each player event to an observer call and a state change; any negative event code also
     * stops playback and shows the paused state.
     */
    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        Log.i(TAG, "onPlayEvent:" + hashCode() + "  " + param)
        Log.i(TAG, "event:" + hashCode() + " " + event)
        when (event) {
            TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED -> {
                startDismissControlViewTimer()

                videoPlayerObserver?.onPlayPrepare()
            }
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                videoPlayerObserver?.onPlayBegin(param.getString("EVT_PLAY_NAME") ?: "")
                updatePlayState(PlayerState.PLAYING)
            }
            TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                // Times arrive in milliseconds and are turned into whole seconds by integer
                // division, e.g. 90500 ms becomes 90.
                val progress = param.getInt("EVT_PLAY_PROGRESS_MS")
                val max = param.getInt("EVT_PLAY_DURATION_MS")
                val playable = param.getInt("EVT_PLAYABLE_DURATION_MS")
                Log.d(TAG, "onPlayEvent: $max")
                //当播放为直播时 EVT_PLAY_DURATION_MS 为0
                if (max != 0) {
                    updateVideoProgress(
                        progress / 1000L,
                        max / 1000L,
                        playable / 1000L
                    )
                }
                // The observer is told about progress even when the duration is 0, though the seek
                // bar is left unchanged then.
                videoPlayerObserver?.onPlayProgress(
                    progress / 1000L,
                    max / 1000L,
                    playable / 1000L
                )
            }
            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                videoPlayerObserver?.onPlayEvtEnd()
                updatePlayState(PlayerState.END)
            }
            2010 -> {
                val max = param.getInt("EVT_PLAY_DURATION")
                // The seek bar's max is taken from this event's EVT_PLAY_DURATION value; later
                // progress and seek math scale against it.
                seekBarProgress.max = max
            }
            TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                videoPlayerObserver?.onPlayLoading()
                updatePlayState(PlayerState.LOADING)
            }
        }
        if (event < 0) {
            // Playback stops with stopPlay(true) and the UI shows the paused state, so the play
            // button calls txVodPlayer.resume() on the stopped player.
            txVodPlayer.stopPlay(true)
            updatePlayState(PlayerState.PAUSE)
            logVideo(
                40001,
                param.getString("EVT_MSG") ?: ""
            )
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every touch that reaches this view is consumed here, so it is not passed on to the
        // parent.
        return true
    }

}
