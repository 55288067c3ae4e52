/*
 * Bridge handler that builds the share card and shows it in the shared CardShareDialog with the
 * flags false and true.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.CardShareDialog;

class ShowCardBridgeHandler implements BridgeHandler {

    final OutdoorsDetailActivity activity;

    ShowCardBridgeHandler(OutdoorsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        CommonCard card = activity.buildShareCard();
        if (card != null) {
            // Both loadType branches make the same call. Any other loadType, or a missing card,
            // shows nothing.
            if (activity.loadType == 2) {
                CardShareDialog.getInstance().showWithFlags(activity, card, false, true);
            } else if (activity.loadType == 1) {
                CardShareDialog.getInstance().showWithFlags(activity, card, false, true);
            }
        }
    }
}
