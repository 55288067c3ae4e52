/*
 * Web bridge handler that builds EventInfoActivity's share card and asks CardShareDialog to add it
 * to collections. JsCardShareCallback replies to the page once that finishes. If no card can be
 * built, nothing happens and the page gets no reply.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.CardShareDialog;

class JsCardShareCallbackHandler implements BridgeHandler {
    final EventInfoActivity activity;

    JsCardShareCallbackHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        CommonCard card = this.activity.buildShareCard();
        if (card != null) {
            CardShareDialog.getInstance().addCollect(card, this.activity, new JsCardShareCallback(this,callback));
        }
    }

}
