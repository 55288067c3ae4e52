/*
 * Handles the recommend reply for a search keyword. The dialog's progress is hidden on every
 * reply, but only a successful one closes the dialog. When the fragment also holds a goodsCard,
 * the keyword is recorded as the recommend source and the card is shown in the shared
 * CardShareDialog.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.RecommendResponse;
import com.zenvolio.app.view.dialog.CardShareDialog;

class RecommendListener extends MyResponseListener {
    final GoodsListFragment fragment;
    final String keyword;

    RecommendListener(GoodsListFragment fragment, Context context, String keyword) {
        super(context);
        this.fragment = fragment;
        this.keyword = keyword;
    }

    public void handleRecommendResponse(RecommendResponse response) {
        super.onResponse(response);
        fragment.searchDialog.hideProgress();
        if (response.isSuccess()) {
            // 关闭对话框
            fragment.searchDialog.dismiss();

            // Without a goodsCard the dialog still closes, but nothing is shown.
            if (fragment.goodsCard != null) {
                fragment.setRecommendSource(keyword);
                CardShareDialog.getInstance().show(fragment.activity, fragment.goodsCard);
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleRecommendResponse((RecommendResponse) o);
    }
}
