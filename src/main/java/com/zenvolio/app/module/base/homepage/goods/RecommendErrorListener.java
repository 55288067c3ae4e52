/*
 * Hides the progress on the recommendation dialog when sending the recommend text fails, leaving
 * the dialog open with the typed text so the user can try again.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RecommendErrorListener extends MyResponseErrorListener {
    final HomePageFragment fragment;

    RecommendErrorListener(HomePageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.recommendDialog.hideProgress();
    }
}
