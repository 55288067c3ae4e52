/*
 * Web bridge handler that builds EventInfoActivity's share card and shows CardShareDialog for it.
 * The page is not answered through the callback.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.CardShareDialog;

class JsCardShareHandler implements BridgeHandler {
    final EventInfoActivity activity;

    JsCardShareHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        CommonCard card = this.activity.buildShareCard();
        // When no card can be built, the dialog is not shown.
        if (card != null) {
            CardShareDialog.getInstance().showWithFlags(this.activity, card, false, true);
        }
    }

}
