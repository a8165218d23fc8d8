// Stand-in for the Tencent Weibo SDK: the callback that receives the result of an API request.
package com.tencent.weibo.sdk.android.network;

public interface HttpCallback {
    void onResult(Object result);
}
