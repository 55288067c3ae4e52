/*
 * Appends one page of the join list to the screen and advances paging. A page of exactly 10 items
 * means more may follow, so the footer goes idle and pageNum moves on. Any other size marks the
 * end after 500 ms.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.MateGetJoinListResponse;
import com.zenvolio.app.view.common.FooterState;

class JoinListResponseListener extends MyResponseListener {
    final ActivityActivitiyerListActivity activity;

    JoinListResponseListener(ActivityActivitiyerListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleJoinList(MateGetJoinListResponse response) {
        super.onResponse(response);
        // Runs on every reply, before the success check.
        activity.ensureEmptyView();
        if (response.isSuccess()) {
            // Example: 7 items give TheEnd, and 10 items give Idle plus the next page.
            if (response.getJoinActivityList().size() != 10) {
                activity.loadingFooter.setStateDelayed(FooterState.TheEnd, 500L);
            } else {
                activity.loadingFooter.setState(FooterState.Idle);
                activity.pageNum++;
            }
            activity.mates.addAll(response.getJoinActivityList());
            activity.mateAdapter.notifyDataSetChanged();

        } else {
            // On failure pageNum is not advanced and the footer returns to idle.
            activity.loadingFooter.setState(FooterState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleJoinList((MateGetJoinListResponse) response);
    }
}
