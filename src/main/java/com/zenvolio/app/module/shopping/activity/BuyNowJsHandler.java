/*
 * Handles the page's buy-now bridge call: it logs the raw data, parses it as JSON and, by its type
 * field, opens CreateOrderActivity with a quantity and chosen properties (type 1) or for one goods
 * item with an id (type 3).
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONObject;

class BuyNowJsHandler implements BridgeHandler {

    final GoodsDetailActivity activity;

    BuyNowJsHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback responseCallback) {
        EventStats.trackEventValue("buyItNow", data);
        try {
            JSONObject object = new JSONObject(data);
            int type = object.getInt("type");
            if (type == 1) {
                int num = object.getInt("num");
                JSONObject property = object.getJSONObject("property");
                String propertyStr = null;
                // An empty property object becomes null rather than "{}"; e.g.
                // {"type":1,"num":2,"property":{},"goodsId":"g1"} launches with goodsId g1, null
                // properties and quantity 2.
                if (property.keys().hasNext()) {
                    propertyStr = property.toString();
                }
                String goodsId = object.getString("goodsId");
                CreateOrderActivity.launchWithProperty(activity, 100, goodsId, propertyStr, num);
            } else if (type == 3) {
                String goodsId = object.getString("goodsId");
                long groupId = object.getLong("id");
                CreateOrderActivity.launchSingleGoods(activity, 0, goodsId, groupId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
