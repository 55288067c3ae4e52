package com.zenvolio.app.third.wechat;

/**
 * Receives the code of a WeChat sign-in, or null when it did not succeed.
 */
public interface WeixinAuthCallback {

    void onCodeReceived(String code);
}
