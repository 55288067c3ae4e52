package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * Network-error counterpart of IndentListListener; it resets the same loading state per mode, so
 * an error reply and a failed request end the same way.
 */
class IndentListErrorListener extends MyResponseErrorListener {
    final OrderListFragment fragment;
    final LoadMode mode;

    IndentListErrorListener(OrderListFragment param1, Context paramContext, LoadMode param2) {
        super(paramContext);

        fragment = param1;
        mode = param2;
    }

    public void onErrorResponse(VolleyError paramVolleyError) {
        super.onErrorResponse(paramVolleyError);
        if (mode == LoadMode.Refresh) {
            fragment.stopRefresh();
        } else if (mode == LoadMode.LoadMore) {
            fragment.showIdleFooter();
        }
    }
}
