/*
 * Applies the reply to a praise request for one recommendation in RecommendWordsActivity. On
 * success the cheer count rises by one and the item is marked praised. When the reply is not a
 * success the item is still marked praised, but the count stays the same. Both paths redraw the
 * list.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.PraiseResponse;
import com.zenvolio.app.network.restful.api.request.business.RecommendWordsResponse;

class RecommendPraiseResponseListener extends MyResponseListener<PraiseResponse> {

    private final RecommendWordsActivity activity;
    private final RecommendWordsResponse.Recommends recommend;

    RecommendPraiseResponseListener(RecommendWordsActivity activity, Context context, RecommendWordsResponse.Recommends recommends) {
        super(context);
        this.activity = activity;
        this.recommend = recommends;
    }

    public void handlePraiseResponse(PraiseResponse praiseResponse) {
        super.onResponse(praiseResponse);
        if (praiseResponse.isSuccess()) {
            // For example, a count of 7 becomes 8.
            this.recommend.setCheerCount(this.recommend.getCheerCount() + 1);
            this.recommend.setIsPraise(true);
            this.activity.adapter.notifyDataSetChanged();
            return;
        }
        this.recommend.setIsPraise(true);
        this.activity.adapter.notifyDataSetChanged();
    }

    public void onResponse(PraiseResponse obj) {
        handlePraiseResponse((PraiseResponse) obj);
    }
}
