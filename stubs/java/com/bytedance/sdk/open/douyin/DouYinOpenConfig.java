// Stand-in for the Douyin open SDK's config (the client key is accepted and not used).
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public DouYinOpenConfig(String clientKey) {
    }
}
