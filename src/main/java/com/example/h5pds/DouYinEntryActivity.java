/*
 * Receives the Douyin SDK's result after an authorization request. onCreate configures the SDK,
 * creates the API client and passes the launching intent to handleIntent, which calls back onReq,
 * onResp or onErrorIntent on this activity. A successful authorization is forwarded as an in-app
 * broadcast carrying the auth code, and a failure shows a toast. The activity finishes after an
 * authorization response or an intent error.
 */
package com.example.h5pds;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinEntryActivity extends AppCompatActivity implements IApiEventHandler {
    DouYinOpenApi douYinOpenApi;
    private WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config is set here before create, with the same client key used in
        // CustomApplication.
        DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        // 必须调用handleIntent，参数为IApiEventHandler对象，否则不能收到回调
        douYinOpenApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and do not finish the activity.
        if (resp.getType()== 2) {  // COMMAND_AUTHORIZE
            // The cast comes before the success check so that the failure branch can also read
            // grantedPermissions.
            Authorization.Response r = ((Authorization.Response)resp);
            if (resp.isSuccess()) {
                try {
                    // Receivers in this app must listen for this exact action string and read the
                    // auth code from the "code" extra; the broadcast reaches no other app.
                    Intent intent = new Intent("com.example.h5pds.DouYin_LOGIN_SUCCESS");
                    intent.setPackage(getPackageName());
                    intent.putExtra("code",r.authCode);
                    sendBroadcast(intent);

                }catch (Exception e){
                    Toast.makeText(this, "回调失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                    System.out.println(e.getMessage());
                }

            } else {
                Toast.makeText(this, "授权失败" + r.grantedPermissions, Toast.LENGTH_LONG).show();

            }

            // Runs after both success and failure, so the activity never stays open after an
            // authorization response.
            finish();

        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        Toast.makeText(this, "intent出错啦", Toast.LENGTH_LONG).show();
        finish();
    }
}
