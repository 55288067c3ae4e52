/*
 * Handles the reply to the recommend text sent from the dialog. Progress is always hidden, and on
 * success the dialog closes, the sent text is written into the share card's click data and the
 * card share dialog opens. On failure the dialog stays open for another try.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.RecommendResponse;
import com.zenvolio.app.view.dialog.CardShareDialog;

class RecommendResponseListener extends MyResponseListener {
    final HomePageFragment fragment;
    final String content;

    RecommendResponseListener(HomePageFragment fragment, Context context, String content) {
        super(context);
        this.fragment = fragment;
        this.content = content;
    }

    public void handleRecommendResponse(RecommendResponse response) {
        super.onResponse(response);
        fragment.recommendDialog.hideProgress();
        if (response.isSuccess()) {
            fragment.recommendDialog.dismiss();
            if (fragment.card != null) {
                fragment.appendGoodsRecommend(content);
                CardShareDialog.getInstance().show(fragment.activity, fragment.card);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        this.handleRecommendResponse((RecommendResponse)response);
    }
}
