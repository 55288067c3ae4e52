/*
 * Posted by WeChatResponseListener. When run, it shows the progress display and passes two nulls
 * followed by the reply's ret1, ret, timestamp and sign to the activity's payCallback.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.network.restful.api.request.pay.WeChatOrderResponse;

class WeChatPayRunnable implements Runnable {
    final WeChatResponseListener parent;
    final WeChatOrderResponse response;

    WeChatPayRunnable(WeChatResponseListener weChatResponseListener, WeChatOrderResponse response) {
        this.parent = weChatResponseListener;
        this.response = response;
    }

    @Override
    public void run() {
        parent.activity.showProgress();
        parent.activity.payCallback.sendPayWithKeys(null, null, response.getRet1(), response.getRet(), response.getTimestamp(), response.getSign());
    }
}
