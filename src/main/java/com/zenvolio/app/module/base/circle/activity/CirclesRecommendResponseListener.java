package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.zenvolio.app.network.restful.api.request.circle.ClubsListResponse;
import com.zenvolio.app.view.common.FooterState;

import java.util.List;

/**
 * Applies one page of recommended circles to the activity. The empty view, progress and refresh
 * animation are updated for every reply, and an unsuccessful reply only resets the footer to Idle.
 * On success a refresh replaces the list and restarts at page 1, while any other load appends. A
 * page of 10 or more advances pageNumber and keeps the footer Idle, and fewer marks the end.
 */
class CirclesRecommendResponseListener extends MyResponseListener {
    final CirclesRecommendActivity activity;
    final boolean refresh;

    CirclesRecommendResponseListener(CirclesRecommendActivity activity, Context context, boolean refresh) {
        super(context);
        this.activity = activity;
        this.refresh = refresh;
    }

    public void handleClubsList(ClubsListResponse response) {
        super.onResponse(response);
        activity.showEmptyView();
        activity.hideProgress();
        activity.listView.onRefreshComplete();
        if (!response.isSuccess()) {
            activity.loadingFooter.setState(FooterState.Idle);
            return;
        }
        List<Club> orignalClubs = response.getClubs();
        if (refresh) {
            activity.clubs.clear();
            activity.clubs.addAll(orignalClubs);
            // For example, a refresh returning 10 clubs sets pageNumber to 1 here and to 2 below.
            // A refresh returning 7 leaves it at 1 with the footer at TheEnd.
            activity.pageNumber = 1;
            activity.listView.onRefreshComplete();
        } else {
            activity.clubs.addAll(orignalClubs);
        }
        // getClubs must not return null, because addAll and this size check both use the list.
        if (orignalClubs.size() < 10) {
            activity.loadingFooter.setState(FooterState.TheEnd);
        } else {
            activity.pageNumber++;
            activity.loadingFooter.setState(FooterState.Idle);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponse(Object o) {
        handleClubsList((ClubsListResponse) o);
    }
}
