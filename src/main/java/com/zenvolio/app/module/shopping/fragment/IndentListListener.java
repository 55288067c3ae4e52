/*
 * Handles an order-list reply in one of two modes. After base handling, a successful Refresh
 * response goes to fragment.handleIndentList and a successful LoadMore response goes to
 * fragment.appendIndents.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.IndentListResponse;

class IndentListListener extends MyResponseListener {
    final OrderListFragment fragment;
    final LoadMode mode;

    IndentListListener(OrderListFragment fragment, Context context, LoadMode mode) {
        super(context);

        this.fragment = fragment;
        this.mode = mode;
    }

    public void handleIndentList(IndentListResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            if (mode == LoadMode.Refresh) {
                fragment.handleIndentList(response);
            } else if (mode == LoadMode.LoadMore) {
                fragment.appendIndents(response);
            }
        } else if (mode == LoadMode.Refresh) {
            fragment.stopRefresh();
        } else if (mode == LoadMode.LoadMore) {
            fragment.showIdleFooter();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleIndentList((IndentListResponse) o);
    }
}
