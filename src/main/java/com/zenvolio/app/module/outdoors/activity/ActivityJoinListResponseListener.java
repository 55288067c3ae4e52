/*
 * Appends one page of joined activities to ActivityActivitiyerListActivity's list and sets its
 * loading footer. onResponse casts the result and delegates to onJoinListResponse, which runs the
 * base handling first.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.ActivityGfActGetJoinListResponse;
import com.zenvolio.app.view.common.FooterState;

/**
 * Response listener for the joined activities list.
 */
class ActivityJoinListResponseListener extends MyResponseListener {
    final ActivityActivitiyerListActivity activity;

    ActivityJoinListResponseListener(ActivityActivitiyerListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onJoinListResponse(ActivityGfActGetJoinListResponse apiResponse) {
        super.onResponse(apiResponse);
        // Runs before the success check, so the empty view is set up on failed responses too.
        activity.ensureEmptyView();
        if (apiResponse.isSuccess()) {
            // A page with other than 10 entries is the last one
            if (apiResponse.getJoinActivityList().size() != 10) {
                // The end marker appears after a 500 ms delay rather than at once.
                activity.loadingFooter.setStateDelayed(FooterState.TheEnd, 500L);
            } else {
                activity.loadingFooter.setState(FooterState.Idle);
                // pageNum moves on only after a full page, so a page of 10 on page 1 makes the
                // next request ask for page 2.
                activity.pageNum = activity.pageNum + 1;
            }
            activity.activities.addAll(apiResponse.getJoinActivityList());
            activity.activityAdapter.notifyDataSetChanged();
        } else {
            // On failure the footer returns to Idle and pageNum stays, so the same page can be
            // asked for again.
            activity.loadingFooter.setState(FooterState.Idle);
        }
    }

    @Override
    public void onResponse(Object response) {
        onJoinListResponse((ActivityGfActGetJoinListResponse) response);
    }
}
