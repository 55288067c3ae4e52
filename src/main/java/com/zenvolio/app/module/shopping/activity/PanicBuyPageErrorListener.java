/*
 * When a flash-sale page request fails, this runs the base error handling and then has
 * PanicBuyActivity reset its loading state. It tells the activity whether the failed request was a
 * refresh or a next-page load.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class PanicBuyPageErrorListener extends MyResponseErrorListener {

    private final PanicBuyActivity activity;
    private final boolean isRefresh;

    PanicBuyPageErrorListener(PanicBuyActivity activity, Context context, boolean isRefresh) {
        super(context);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.setLoadingState(this.isRefresh);
    }
}
