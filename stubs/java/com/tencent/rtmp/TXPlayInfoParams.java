// Stand-in for the Tencent player SDK's file-id play parameters.
package com.tencent.rtmp;

public class TXPlayInfoParams {
    final int appId;
    final String fileId;
    final String sign;

    public TXPlayInfoParams(int appId, String fileId, String sign) {
        this.appId = appId;
        this.fileId = fileId;
        this.sign = sign;
    }
}
