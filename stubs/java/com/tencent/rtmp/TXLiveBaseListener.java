// Stand-in for the Tencent player SDK's licence / network-time listener.
package com.tencent.rtmp;

import java.util.List;

public abstract class TXLiveBaseListener {
    public void onLog(int level, String module, String log) {
    }

    public void onUpdateNetworkTime(int errCode, String errMsg) {
    }

    public void onLicenceLoaded(int result, String reason) {
    }

    public void onCustomHttpDNS(String hostName, List<String> ipList) {
    }
}
