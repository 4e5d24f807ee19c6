// Stand-in for the Tencent player SDK's VOD config (accepted and ignored).
package com.tencent.rtmp;

public class TXVodPlayConfig {
    public void setPreferredResolution(long resolution) {
    }
}
