/*
 * Handles a failed first-page request: after the base error handling it only ends the
 * pull-to-refresh indicator, leaving the current items, footer state and pageNumber unchanged.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RefreshErrorListener extends MyResponseErrorListener {

    final CouponListFragment fragment;

    RefreshErrorListener(CouponListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.listView.onRefreshComplete();
    }
}
