/*
 * Network-error handler for an order-list load. After base error handling it calls
 * fragment.stopRefresh for a Refresh load, or fragment.showIdleFooter for a LoadMore load. This is
 * the same cleanup IndentListListener does for an unsuccessful reply.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class IndentListErrorListener extends MyResponseErrorListener {
    final OrderListFragment fragment;
    final LoadMode mode;

    IndentListErrorListener(OrderListFragment fragment, Context context, LoadMode mode) {
        super(context);

        this.fragment = fragment;
        this.mode = mode;
    }

    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        if (mode == LoadMode.Refresh) {
            fragment.stopRefresh();
        } else if (mode == LoadMode.LoadMore) {
            fragment.showIdleFooter();
        }
    }
}
