/*
 * Settles the screen when a collect fetch fails. The empty view is checked, the pull-to-refresh
 * indicator is stopped, and the footer goes back to Idle after 500 ms so another page can be
 * requested. The list already loaded is left as it was.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class CollectGetErrorListener extends MyResponseErrorListener {
    final FavoriteActivity activity;

    CollectGetErrorListener(FavoriteActivity favoriteActivity, Context context) {
        super(context);
        this.activity = favoriteActivity;
    }

    @Override
    public void onErrorResponse(VolleyError adVar) {
        super.onErrorResponse(adVar);
        this.activity.ensureEmptyView();
        this.activity.listView.onRefreshComplete();
        this.activity.footer.setStateDelayed(FooterState.Idle, 500L);
    }
}
