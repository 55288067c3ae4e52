package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.circle.LbsNearbyClubsListResponse;
import com.zenvolio.app.network.restful.api.request.circle.LocationClub;
import com.zenvolio.app.view.common.FooterState;

import java.util.List;

/**
 * Applies a page of nearby circles to the activity. The empty view, progress and refresh animation
 * are updated for every reply, and an unsuccessful reply resets the footer to Idle. On success the
 * page is sorted by ascending distance and then either replaces the list on refresh or is
 * appended. Fewer than 20 entries marks the end.
 */
class NearbyCirclesResponseListener extends MyResponseListener {
    final NearbyCirclesActivity activity;
    final boolean refresh;

    NearbyCirclesResponseListener(NearbyCirclesActivity activity, Context context,boolean refresh) {
        super(context);
        this.activity = activity;
        this.refresh = refresh;
    }

    public void handleNearbyResponse(LbsNearbyClubsListResponse response) {
        super.onResponse(response);
        activity.showEmptyView();
        activity.hideProgress();
        activity.listView.onRefreshComplete();
        if (!response.isSuccess()) {
            activity.loadingFooter.setState(FooterState.Idle);
        } else {
            // The bubble sort below reorders the response's own list in place, and each pass moves
            // the largest remaining distance to the end. For example, distances 5, 2, 9 become 2,
            // 5, 9 in pass one, and pass two swaps nothing. Lists of zero or one entry skip the
            // loop.
            List<LocationClub> clubs = response.getLocations();
            // 升序排序(距离)
            for (int i = 0; i < clubs.size() - 1; i++) {
                for (int j = 1; j < clubs.size() - i; j++) {
                    LocationClub c = null;
                    if (clubs.get(j - 1).getDistance() > clubs.get(j).getDistance()) {
                        c = clubs.get(j - 1);
                        clubs.set(j - 1, clubs.get(j));
                        clubs.set(j, c);
                    }
                }
            }
            if (refresh) {
                activity.clubs.clear();
                activity.clubs.addAll(clubs);
                // A refresh leaves pageNumber at 1 whatever the page size, while an appended page
                // always adds one, even when it is the last.
                activity.pageNumber = 1;
                activity.listView.onRefreshComplete();
            } else {
                activity.clubs.addAll(clubs);
                activity.pageNumber++;
            }
            // A page of 20 or more keeps the footer Idle so that reaching the list end can load
            // more.
            if (clubs.size() < 20) {
                activity.loadingFooter.setState(FooterState.TheEnd);
            } else {
                activity.loadingFooter.setState(FooterState.Idle);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleNearbyResponse((LbsNearbyClubsListResponse) o);
    }
}
