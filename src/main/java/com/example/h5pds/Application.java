/*
 * Holds one BCVideoSDK object for the app and initializes it on demand. getInstanceInit takes the
 * current time in whole seconds, signs the app id, user id and that timestamp with generateSign,
 * and passes all of them to initVideoSDK. onCreate does no SDK setup, so getInstanceInit must run
 * before the SDK is used.
 */
package com.example.h5pds;

import android.util.Log;

import com.ex.videosdk.BCVideoSDK;
import com.ex.videosdk.base.BCApplication;
import com.example.h5pds.wxapi.MD5Utils;

import java.util.Arrays;

public class Application extends BCApplication {
    /**
     * Fetched once when this Application is constructed; getInstance returns this same object
     * whether or not getInstanceInit has run.
     */
    private BCVideoSDK instance=BCVideoSDK.Companion.getInstance();
    /**
     * Builds the sign as the MD5 of "app_id=…&timestamp=…&user_id=…". Sorting the whole
     * "key=value" strings orders them by key, because the three keys start with different letters.
     */
    private String generateSign(String appId, String userId, long timestamp) {
        String[] params = {"app_id=" + appId, "user_id=" + userId, "timestamp=" + timestamp};
        Arrays.sort(params);
        StringBuilder queryString = new StringBuilder();
        for (String param : params) {
            if (queryString.length() > 0) {
                queryString.append("&");
            }
            queryString.append(param);
        }
        return MD5Utils.md5(queryString.toString());
    }
    public BCVideoSDK getInstance() {
       return instance;
    }

    public void getInstanceInit(String userId){
        // 在此处调用initVideoSDK方法进行SDK初始化
        Log.d("Application", "BCVideoSDK被调用");
        // 签名必须与传入的时间戳一致
        long timestamp = System.currentTimeMillis()/1000;
        // The timestamp is in whole seconds because the division above truncates, e.g. 5999 ms
        // becomes 5.
        instance.initVideoSDK(this, "YOUR_BC_APP_ID", userId, timestamp, generateSign("YOUR_BC_APP_ID", userId, timestamp));
        Log.d("Application","BCVideoSDK被调用结束");
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
