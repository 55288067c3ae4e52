/*
 * Handles a failed load-more request. After the base error handling it returns the footer to Idle
 * after 300 ms, so reaching the last row again retries; pageNumber is unchanged, so the retry asks
 * for the same page.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class LoadMoreErrorListener extends MyResponseErrorListener {

    final CouponListFragment fragment;

    LoadMoreErrorListener(CouponListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.loadMoreFooter.setStateDelayed(FooterState.Idle, 300L);
    }

}
