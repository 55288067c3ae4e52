/*
 * ResponseCallback for the goods detail page's JS bridge that ignores the reply string and does
 * nothing when invoked.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.third.jsbridge.ResponseCallback;

class GoodsDetailEmptyBridgeHandler implements ResponseCallback {

    final GoodsDetailActivity activity;

    GoodsDetailEmptyBridgeHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {

    }
}
