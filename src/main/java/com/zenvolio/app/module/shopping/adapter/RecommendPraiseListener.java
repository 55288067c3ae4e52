/*
 * Forwards a tap on the praise view to the activity's praiseRecommend, with the recommendation
 * that was bound to the row when this listener was made.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.business.RecommendWordsResponse;

class RecommendPraiseListener implements View.OnClickListener {

    final RecommendWordsAdapter adapter;
    final RecommendWordsResponse.Recommends recommend;

    RecommendPraiseListener(RecommendWordsAdapter adapter, RecommendWordsResponse.Recommends recommend) {
        this.adapter = adapter;
        this.recommend = recommend;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.praiseRecommend(recommend);
    }
}
