/*
 * Answers the page's h5Collect bridge call by adding the current article's share card to
 * collections through CardShareDialog. The data argument is ignored; while the page info is
 * missing the card is null, nothing is added and the page gets no reply.
 */
package com.zenvolio.app.module.base.information.activity;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.CardShareDialog;

class H5CollectHandler implements BridgeHandler {

    final InformationDetailActivity activity;

    H5CollectHandler(InformationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        CommonCard card = activity.buildShareCard();
        if (card != null) {
            CardShareDialog
                    .getInstance().addCollect(card, activity, new H5CollectCallback(this, callback));
        }
    }
}
