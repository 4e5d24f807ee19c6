// Stand-in for the Tencent VOD player: no decoding, a 60 s clock that posts play events on the main looper.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private static final int DURATION_MS = 60000;
    private static final int EVT_PLAY_INFO = 2010;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private final Runnable begin = this::begin;
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private boolean started, prepared, playing, running;
    private String name = "";
    private long startMs, posMs, anchorAt;
    private float rate = 1f;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setBitrateIndex(int index) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setVodListener(ITXVodPlayListener l) {
        listener = l;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setStartTime(float seconds) {
        startMs = (long) (seconds * 1000);
    }

    public int startVodPlay(TXPlayInfoParams params) {
        return start(params.fileId);
    }

    public int startVodPlay(String url) {
        return start(url);
    }

    private int start(String playName) {
        stopPlay(true);
        name = playName == null ? "" : playName;
        started = true;
        playing = autoPlay;
        posMs = Math.max(0, Math.min(startMs, DURATION_MS));
        startMs = 0;
        handler.post(this::prepare);
        return 0;
    }

    private void prepare() {
        Bundle info = new Bundle();
        info.putInt("EVT_PLAY_DURATION", DURATION_MS / 1000);
        fire(EVT_PLAY_INFO, info);
        boolean playNow = playing;
        if (playNow) fire(TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
        prepared = true;
        fire(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        if (playNow) begin();
    }

    private void begin() {
        if (!started || !prepared || !playing || running) return;
        running = true;
        anchorAt = SystemClock.uptimeMillis();
        Bundle b = new Bundle();
        b.putString("EVT_PLAY_NAME", name);
        fire(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, b);
        if (running) schedule();
    }

    private void onTick() {
        long pos = current();
        Bundle b = new Bundle();
        b.putInt("EVT_PLAY_PROGRESS_MS", (int) pos);
        b.putInt("EVT_PLAY_DURATION_MS", DURATION_MS);
        b.putInt("EVT_PLAYABLE_DURATION_MS", DURATION_MS);
        if (pos >= DURATION_MS) {
            posMs = DURATION_MS;
            started = prepared = playing = running = false;
            fire(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
            fire(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        } else {
            fire(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
            if (running) schedule();
        }
    }

    private void schedule() {
        handler.removeCallbacks(tick);
        long left = DURATION_MS - current();
        handler.postDelayed(tick, Math.max(0, Math.min(1000, (long) Math.ceil(left / rate))));
    }

    private long current() {
        if (!running) return posMs;
        return Math.min(DURATION_MS, posMs + (long) ((SystemClock.uptimeMillis() - anchorAt) * rate));
    }

    private void anchor(long ms) {
        posMs = Math.max(0, Math.min(ms, DURATION_MS));
        anchorAt = SystemClock.uptimeMillis();
        if (running) schedule();
    }

    private void fire(int event, Bundle param) {
        if (listener != null) listener.onPlayEvent(this, event, param);
    }

    public void pause() {
        if (!playing) return;
        posMs = current();
        playing = running = false;
        handler.removeCallbacks(tick);
        handler.removeCallbacks(begin);
    }

    public void resume() {
        if (!started || playing) return;
        playing = true;
        if (prepared) handler.post(begin);
    }

    public void seek(int seconds) {
        anchor(seconds * 1000L);
    }

    public void seek(float seconds, boolean accurate) {
        anchor((long) (seconds * 1000));
    }

    public void setRate(float rate) {
        long pos = current();
        this.rate = rate;
        anchor(pos);
    }

    public float getCurrentPlaybackTime() {
        return current() / 1000f;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        started = prepared = playing = running = false;
        posMs = 0;
        return 0;
    }
}
