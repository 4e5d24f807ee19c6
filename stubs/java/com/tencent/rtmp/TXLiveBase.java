// Stand-in for the Tencent player SDK's licence holder: the licence is always refused; network time sync succeeds.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setListener(TXLiveBaseListener l) {
        listener = l;
    }

    public void setLicence(Context context, String url, String key) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLicenceLoaded(-1, "licence refused (stand-in player SDK)");
        });
    }

    public static int updateNetworkTime() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onUpdateNetworkTime(0, "");
        });
        return 0;
    }
}
