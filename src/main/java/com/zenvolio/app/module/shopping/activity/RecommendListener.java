/*
 * Finishes a recommend request. The dialog's progress is always hidden. On success the dialog
 * closes and, if the page has shared a card, the goods id is recorded and the share dialog opens
 * for that card.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.RecommendResponse;
import com.zenvolio.app.view.dialog.CardShareDialog;

class RecommendListener extends MyResponseListener<RecommendResponse> {

    final GoodsDetailActivity activity;
    final String goodsId;

    RecommendListener(GoodsDetailActivity activity, Context context, String goodsId) {
        super(context);
        this.activity = activity;
        this.goodsId = goodsId;
    }

    @Override
    public void onResponse(RecommendResponse recommendResponse) {
        super.onResponse(recommendResponse);
        activity.recommendDialog.hideProgress();
        if (recommendResponse.isSuccess()) {
            activity.recommendDialog.dismiss();
            // card is set by ShareJsHandler and is null when the page's share data did not parse;
            // then nothing is shown.
            if (activity.card != null) {
                activity.appendRecommend(goodsId);
                CardShareDialog.getInstance().show(activity, activity.card);
            }
        }
    }
}
