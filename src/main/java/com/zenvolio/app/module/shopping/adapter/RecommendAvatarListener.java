/*
 * Opens the personal profile of a recommendation's author when the avatar is tapped, passing the
 * adapter's activity and the recommendation's rid.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.request.business.RecommendWordsResponse;

class RecommendAvatarListener implements View.OnClickListener {

    final RecommendWordsAdapter adapter;
    /**
     * Fixed at construction, so the adapter builds a new listener on each bind to match the row's
     * current item.
     */
    final RecommendWordsResponse.Recommends recommend;

    RecommendAvatarListener(RecommendWordsAdapter adapter, RecommendWordsResponse.Recommends recommend) {
        this.adapter = adapter;
        this.recommend = recommend;
    }

    @Override
    public void onClick(View v) {
        BaseUtils.startPersonalProfile(adapter.activity, recommend.getRid());
    }
}
