/*
 * Answers the page's request for the cart count with a JSON object holding the current user role's
 * cart number as text, then logs that reply.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.module.shopping.util.CartNumberHelper;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class GetCartNumJsHandler implements BridgeHandler {

    final GoodsDetailActivity activity;

    GetCartNumJsHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback responseCallback) {
        JSONObject object = new JSONObject();
        String value = null;
        try {
            value = String.valueOf(CartNumberHelper.getCartNumber(AppApplication.getCurrentUserRole(activity.userId).getId()));
            // The number goes in as a string: a cart count of 3 produces {"num":"3"}.
            object.put("num", value);
            responseCallback.onResponse(object.toString());
            EventStats.trackEventValue("getCartNum", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
