// Stand-in for the Tencent player SDK's event codes (values are the stand-in's own).
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2101;
    public static final int PLAY_EVT_PLAY_BEGIN = 2102;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2103;
    public static final int PLAY_EVT_PLAY_END = 2104;
    public static final int PLAY_EVT_PLAY_LOADING = 2105;
}
