/*
 * Gives each RecyclerView position its own Tencent VOD player and shows it in the TXCloudVideoView
 * of the holder bound to that position. Players are cached by position in playerList, and bind or
 * preloadVideo can create them. Only bind attaches a player to a view and resumes it, so a
 * preloaded player stays headless until its position is bound. Recycling a holder only pauses its
 * player. The maps keep every player, so scrolling back reuses it rather than starting playback
 * again.
 */
package com.ex.videosdk.ui.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ex.videosdk.R
import com.ex.videosdk.base.appViewModel
import com.ex.videosdk.bean.VideoDetailBean
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class VideoAdapter(
    private val context: Context,
    private val videos: List<VideoDetailBean>,
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>(), ITXVodPlayListener {

    /**
     * Keyed by adapter position; bind and preloadVideo add entries and nothing in this class
     * removes them, so a player outlives the recycling of its holder.
     */
    val playerList = mutableMapOf<Int, TXVodPlayer>()
    /**
     * Holds the view last bound for each position; once a holder is rebound to another position,
     * its old entry still points at that same view.
     */
    val videoViewList = mutableMapOf<Int, TXCloudVideoView>()

    /**
     * Written on every bind and read only when bind creates a new player.
     */
    private var isAuto = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoAdapter.VideoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_video_detail, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoAdapter.VideoViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = videos.size


    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val videoView: TXCloudVideoView = itemView.findViewById(R.id.txCloudViewDetailList)
        private var player: TXVodPlayer? = null
        fun bind(position: Int) {
            // For example, bind(0) sets true and bind(3) sets false, so only the first item
            // autoplays.
            isAuto = position == 0
            var player1 = playerList[position]
            // Setup runs once per position. A cached player, including one from preloadVideo,
            // skips it.
            if (player1 == null) {
                player1 = TXVodPlayer(itemView.context)
                player1.setAutoPlay(isAuto)
                player1.setVodListener(this@VideoAdapter)
                // A null config or a missing tcplayer_app_id falls back to app id -1.
                val config = appViewModel.config.value
                val params = TXPlayInfoParams(
                    config?.tcplayer_app_id?.let { Integer.parseInt(it) } ?: -1,
                    videos[position].tcplayer_file_id,
                    videos[position].tcplayer_sign
                )
                player1.startVodPlay(params)
                playerList[position] = player1
            }
            // Also for a cached or preloaded player: it renders into the holder bound now.
            player1.setPlayerView(videoView)
            videoViewList[position] = videoView
            player = player1
            // Runs on every bind, so a player that releasePlayer paused carries on when its
            // position is bound again.
            player1.resume()
        }

        fun releasePlayer() {
            // Pauses only; the player stays cached in playerList for the next bind of that
            // position.
            player?.pause()
        }


    }

    override fun onViewRecycled(holder: VideoViewHolder) {
        holder.releasePlayer()
        super.onViewRecycled(holder)
    }

    fun preloadVideo(position: Int) {
        // Out-of-range positions are ignored, e.g. position == videos.size after the last page.
        if (position < 0 || position >= videos.size) return
        if (playerList[position] == null) {
            val player = TXVodPlayer(context)
            // Same autoplay rule as bind: only position 0 starts by itself.
            player.setAutoPlay(position == 0)
            player.setVodListener(this)
            // 创建播放参数（Video File ID 方式）
            val params = TXPlayInfoParams(
                appViewModel.config.value?.tcplayer_app_id?.toInt() ?: -1,
                videos[position].tcplayer_file_id,
                videos[position].tcplayer_sign
            )
            player.startVodPlay(params)
            playerList[position] = player
        }
    }

    /**
     * Player events and network status are received but not acted on.
     */
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle?) {
    }

    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
    }


}
