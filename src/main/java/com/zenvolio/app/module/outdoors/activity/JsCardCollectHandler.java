/*
 * Web bridge handler that builds EventInfoActivity's share card and asks CardShareDialog to remove
 * it from collections. ActivityDismissCallbackAdapter is given this handler and the bridge
 * callback.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.CardShareDialog;

class JsCardCollectHandler implements BridgeHandler {
    final EventInfoActivity activity;

    JsCardCollectHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        CommonCard card = this.activity.buildShareCard();
        // When no card can be built, nothing is done.
        if (card != null) {
            CardShareDialog.getInstance().removeCollect(card, this.activity, new ActivityDismissCallbackAdapter(this,callback));
        }
    }

}
