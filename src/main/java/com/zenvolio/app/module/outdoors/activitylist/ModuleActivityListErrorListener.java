/*
 * Handles a failed list request after the base listener's own error handling. It stops the
 * pull-to-refresh animation and returns the footer to Idle after 500 ms, so scrolling to the end
 * can try again. The empty message appears only when there are no activities, no banners and the
 * banner's comment-notification bar is hidden.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

class ModuleActivityListErrorListener extends MyResponseErrorListener {
    final ActivityListFragment2 fragment;

    ModuleActivityListErrorListener(final ActivityListFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.listView.onRefreshComplete();
        fragment.loadingView.setStateDelayed(FooterState.Idle, 500L);
        if (fragment.activities.size() == 0 && fragment.banners.size() == 0) {
            if (fragment.bannerView.getCommentNotifyVisible() == View.GONE) {
                fragment.showEmptyView(String.format("暂时没有%s", fragment.getString(R.string.company_event_name)));
                fragment.emptyView5.setVisibility(View.VISIBLE);
            }
        }
    }
}
