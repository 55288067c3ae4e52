package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.IndentListResponse;

/**
 * Handles one page of the order list; the mode fixed at construction decides whether the page
 * replaces the list or is appended to it.
 */
class IndentListListener extends MyResponseListener {
    final OrderListFragment fragment;
    final LoadMode mode;

    IndentListListener(OrderListFragment param1, Context paramContext, LoadMode param2) {
        super(paramContext);

        fragment = param1;
        mode = param2;
    }

    public void handleIndentList(IndentListResponse paramIndentListResponse) {
        super.onResponse(paramIndentListResponse);
        if (paramIndentListResponse.isSuccess()) {
            if (mode == LoadMode.Refresh) {
                fragment.handleIndentList(paramIndentListResponse);
            } else if (mode == LoadMode.LoadMore) {
                fragment.appendIndents(paramIndentListResponse);
            }
        } else if (mode == LoadMode.Refresh) {
            fragment.stopRefresh();
        } else if (mode == LoadMode.LoadMore) {
            fragment.showIdleFooter();
        }
    }

    @Override
    public void onResponse(Object paramObject) {
        handleIndentList((IndentListResponse) paramObject);
    }
}
