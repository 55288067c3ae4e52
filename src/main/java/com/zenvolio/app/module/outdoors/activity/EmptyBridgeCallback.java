/*
 * A ResponseCallback that discards the page's reply, for bridge calls whose answer is not needed.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.third.jsbridge.ResponseCallback;

class EmptyBridgeCallback implements ResponseCallback {

    final OutdoorsDetailActivity activity;

    EmptyBridgeCallback(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String data) {
        // ignore
    }
}
