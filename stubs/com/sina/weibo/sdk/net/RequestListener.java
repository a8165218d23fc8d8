// Stand-in for the Sina Weibo SDK: the listener that receives the reply of an API request.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
