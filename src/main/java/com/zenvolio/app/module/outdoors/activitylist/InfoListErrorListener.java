/*
 * Handles a failed info list request by ending the refresh, resetting the footer and showing the
 * empty view when nothing at all is displayed.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

class InfoListErrorListener extends MyResponseErrorListener {
    final InfoListFragment fragment;

    InfoListErrorListener(InfoListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.listView.onRefreshComplete();
        // Idle rather than TheEnd, so scrolling to the bottom can retry the load.
        fragment.loadingView.setStateDelayed(FooterState.Idle, 500);
        // Counts as empty only with no activities, no banners and a hidden comment notify header.
        if (fragment.activities.size() == 0&&fragment.banners.size()==0&&fragment.headerView.getCommentNotifyVisible()==View.GONE){
            fragment.showEmptyView(String.format("暂时没有%s",fragment.getString(R.string.company_event_name)));
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
