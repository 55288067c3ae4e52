/*
 * Answers the page's h5CancelCollect bridge call by removing the current article's share card from
 * collections through CardShareDialog. The data argument is ignored; if the page info has not
 * arrived yet the card is null, nothing is removed and the page gets no reply.
 */
package com.zenvolio.app.module.base.information.activity;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.CardShareDialog;

class H5CancelCollectHandler implements BridgeHandler {

    final InformationDetailActivity activity;

    H5CancelCollectHandler(InformationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        CommonCard card = activity.buildShareCard();
        if (card != null) {
            CardShareDialog
                    .getInstance().removeCollect(card, activity, new H5CancelCollectCallback
                            (this, callback));
        }
    }
}
