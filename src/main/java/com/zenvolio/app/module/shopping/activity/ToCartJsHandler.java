/*
 * Handles the page's to-cart call by logging the data and opening ShoppingCartActivity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class ToCartJsHandler implements BridgeHandler {

    final GoodsDetailActivity activity;

    ToCartJsHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handle(String data, ResponseCallback responseCallback) {
        EventStats.trackEventValue("toCart", data);
        // The data goes only to analytics, and the callback is never answered.
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        activity.startActivity(intent);
    }
}
