/*
 * Registers the Douyin open SDK configuration with the client key when this Application class is
 * created.
 */
package com.example.h5pds;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;

public class CustomApplication extends android.app.Application {
    // 替换为自己应用的Appkey
    private static final String CLIENT_ID = "YOUR_DOUYIN_CLIENT_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化open sdk
        DouYinOpenApiFactory.init(new DouYinOpenConfig(CLIENT_ID));

    }

}
