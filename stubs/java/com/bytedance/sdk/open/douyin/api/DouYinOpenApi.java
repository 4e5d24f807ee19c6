// Stand-in for the Douyin open SDK's API: handleIntent answers from the intent's auth-code / error-code extras.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public class DouYinOpenApi {
    public static final String EXTRA_AUTH_CODE = "_aweme_open_sdk_params_auth_code";
    public static final String EXTRA_ERROR_CODE = "_aweme_open_sdk_params_error_code";

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || !(intent.hasExtra(EXTRA_AUTH_CODE) || intent.hasExtra(EXTRA_ERROR_CODE))) {
            handler.onErrorIntent(intent);
            return false;
        }
        // This always builds an authorization response; the real API picks the response type from
        // the intent.
        Authorization.Response resp = new Authorization.Response();
        resp.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
        resp.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        handler.onResp(resp);
        return true;
    }
}
