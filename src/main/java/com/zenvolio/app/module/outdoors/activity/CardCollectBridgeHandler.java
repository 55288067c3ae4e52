/*
 * Bridge handler that builds the activity's share card and passes it to the shared
 * CardShareDialog's removeCollect, which answers the page through CardCollectCallback when it
 * finishes.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.CardShareDialog;

class CardCollectBridgeHandler implements BridgeHandler {

    final OutdoorsDetailActivity activity;

    CardCollectBridgeHandler(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        CommonCard card = activity.buildShareCard();
        // When no card can be built, no callback is created and the page never gets a reply.
        if (card != null)
            CardShareDialog.getInstance().removeCollect(card, activity, new CardCollectCallback(this, callback));
    }
}
