/*
 * Handles the page's collect call: it logs the data, has the activity turn it into a CommonCard
 * and, if that works, lets the activity send the collect request with the page's callback.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class CollectJsHandler implements BridgeHandler {

    final GoodsDetailActivity activity;

    CollectJsHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        EventStats.trackEventValue("collect", data);
        CommonCard card = activity.parseCardFromJson(data);
        // A null card ends the call without answering the callback.
        if (card != null) {
            activity.collectCard(card, callback);
        }
    }
}
