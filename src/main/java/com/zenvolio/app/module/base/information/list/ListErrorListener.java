/*
 * Handles a failed list request. It ends the pull-to-refresh and returns the footer to Idle after
 * 500 ms, so a later last-item event can retry. When there are no news, no banners and the comment
 * notice is hidden, it shows the empty view with its message.
 */
package com.zenvolio.app.module.base.information.list;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class ListErrorListener extends MyResponseErrorListener {
    final InformationListFragment fragment;

    ListErrorListener(InformationListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.listView.onRefreshComplete();
        fragment.loadingView.setStateDelayed(FooterState.Idle, 500);

        if (fragment.newsList.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.bannerView.getCommentNotifyVisible() == View.GONE) {
            fragment.showEmptyView("敬请期待最新精彩资讯");

            fragment.emptyView2.setVisibility(View.VISIBLE);
        }
    }
}
