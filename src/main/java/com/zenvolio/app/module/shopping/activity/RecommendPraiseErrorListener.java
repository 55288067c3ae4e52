/*
 * When a praise request for one recommendation fails, this runs the base error handling, marks
 * that recommendation as not praised and redraws the list so its praise state reverts on screen.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.network.restful.api.request.business.RecommendWordsResponse;

class RecommendPraiseErrorListener extends MyResponseErrorListener {

    private final RecommendWordsActivity activity;
    private final RecommendWordsResponse.Recommends recommend;

    RecommendPraiseErrorListener(RecommendWordsActivity activity, Context context, RecommendWordsResponse.Recommends recommends) {
        super(context);
        this.activity = activity;
        this.recommend = recommends;
    }

    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Only the praised flag is reset; the cheer count is not touched here.
        this.recommend.setIsPraise(false);
        this.activity.adapter.notifyDataSetChanged();
    }
}
