/*
 * On a failed recommend request, it runs the base error handling and hides the recommend dialog's
 * progress, leaving the dialog open.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RecommendErrorListener extends MyResponseErrorListener {

    final GoodsDetailActivity activity;

    RecommendErrorListener(GoodsDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        activity.recommendDialog.hideProgress();
    }
}
