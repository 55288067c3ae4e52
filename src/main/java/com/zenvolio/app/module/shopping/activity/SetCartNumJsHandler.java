/*
 * Handles the page's set-cart-number call by increasing the current user role's cart count.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.module.shopping.util.CartNumberHelper;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;

class SetCartNumJsHandler implements BridgeHandler {

    final GoodsDetailActivity activity;

    SetCartNumJsHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback responseCallback) {
        EventStats.trackEventValue("setCartNum", data);
        // The data is only logged, never parsed, so any count the page sends has no effect here;
        // the callback is never answered.
        CartNumberHelper.increaseCartNumber(AppApplication.getCurrentUserRole(activity.userId).getId());
    }
}
