// Stand-in for the Sina Weibo SDK: the error a request or an authorisation ends with; its message
// is the error reply (see ErrorInfo).
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
