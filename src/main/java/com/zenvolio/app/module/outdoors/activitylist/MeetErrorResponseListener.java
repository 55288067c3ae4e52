/*
 * Handles failed meet-list requests issued by requestMates. After the base error handling it stops
 * the pull-to-refresh spinner and returns the footer to Idle after 500 ms, which lets
 * LoadMoreListener try again.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

class MeetErrorResponseListener extends MyResponseErrorListener {
    final OutdoorsMeetFragment owner;

    MeetErrorResponseListener(OutdoorsMeetFragment owner, Context
            context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        owner.listView.onRefreshComplete();
        owner.loadingView.setStateDelayed(FooterState.Idle, 500);
        // The empty message appears only when nothing is on screen: no mates, no banners and no
        // comment row. The message text is built from the company_meet_name resource.
        if ((owner.mates.size() == 0) && owner
                .banners.size() == 0 && owner.notifyHeader
                .getCommentNotifyVisible() == View.GONE) {
            owner.showEmptyView(String.format("暂时没有%s",owner.getString(R.string.company_meet_name)));
            owner.emptyView4.setVisibility(View.VISIBLE);
        }
    }
}
