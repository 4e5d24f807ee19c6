// Stand-in for the GDT native express ad loader: serves one blank ad view, or no ad when noFill is set or the placement id is empty.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    public static boolean noFill = false;

    private final Context context;
    private final String placementId;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    public NativeExpressAD(Context context, ADSize size, String placementId, NativeExpressADListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill || placementId == null || placementId.isEmpty()) {
                listener.onNoAD(new AdError(5004, "no ad (stand-in)"));
            } else {
                List<NativeExpressADView> list = new ArrayList<>();
                list.add(new NativeExpressADView(context, listener));
                listener.onADLoaded(list);
            }
        });
    }

    public void setVideoOption(VideoOption option) {
    }
}
