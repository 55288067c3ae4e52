/*
 * Stores the card parsed from the page's share data on GoodsDetailActivity and, when parsing
 * succeeds, shows a share icon in the title bar.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.third.jsbridge.BridgeHandler;
import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app3013.R;

class ShareJsHandler implements BridgeHandler {

    final GoodsDetailActivity activity;

    ShareJsHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        // The card is overwritten even with null, and a null card makes RecommendListener skip the
        // share dialog later.
        activity.card = activity.parseCardFromJson(data);
        if (activity.card != null) {
            // Company type 15 gets the second right icon and hands the card image to the recommend
            // dialog; others get the first right icon.
            if (BaseUtils.getCompanyType(activity) == 15) {
                activity.setRightIcon2Resource(R.drawable.ic_h5_share);
                activity.recommendDialog.setImageUrl(activity.card.getCardImage());
            } else {
                activity.setRightIconResource(R.drawable.ic_h5_share);
            }
        }
    }
}
