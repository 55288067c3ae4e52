/*
 * JS bridge handler that finishes the hosting activity when the page calls it, whatever data it
 * sends.
 */
package com.zenvolio.app.third.jsbridge;

import android.app.Activity;

/**
 * 关闭当前页面处理类
 *
 */
class CloseActivityHandler implements BridgeHandler {

    final MyBridgeWebView webView;

    final Activity activity;

    CloseActivityHandler(MyBridgeWebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        // A null activity makes the call a no-op, and the callback is never invoked in either
        // case.
        if (activity != null) {
            activity.finish();
        }
    }
}
