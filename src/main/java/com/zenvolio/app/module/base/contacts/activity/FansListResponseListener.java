/*
 * Applies one page of a followers response to FansListActivity. Every response first adds the
 * empty view and stops the refresh animation. On success, a page of fewer than 20 followers sets
 * the footer to TheEnd and a fuller page sets it to Idle. needReload decides whether the page
 * replaces fans or is appended to it, and the flag is cleared after any successful response.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsFollowersListResponse;
import com.zenvolio.app.network.restful.api.request.account.RolesFollower;
import com.zenvolio.app.view.common.FooterState;

import java.util.ArrayList;

class FansListResponseListener extends MyResponseListener {

    private final FansListActivity activity;

    FansListResponseListener(FansListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleFollowersResponse(FriendshipsFollowersListResponse response) {
        super.onResponse(response);
        activity.addEmptyView();
        activity.refreshList.onRefreshComplete();
        if (response.isSuccess()) {
            if (response.getFollowers() != null) {
                // For example, a page of 12 followers marks the end, while a page of exactly 20
                // leaves the footer Idle so another page can load.
                if (response.getFollowers().size() < 20) {
                    activity.loadingFooter.setStateDelayed(FooterState.TheEnd, 500);
                } else {
                    activity.loadingFooter.setState(FooterState.Idle);
                }
                if (activity.needReload) {
                    // On reload the response's own list is cast to ArrayList and becomes fans, so
                    // later appends change that same list.
                    activity.fans = (ArrayList<RolesFollower>) response.getFollowers();
                } else {
                    if (activity.fans != null) {
                        activity.fans.addAll(response.getFollowers());
                    } else {
                        activity.fans = (ArrayList<RolesFollower>) response.getFollowers();
                    }
                }
                if (activity.fansAdapter != null)
                    activity.fansAdapter.setFollowers(activity.fans);
            } else {

                // A null follower list during a reload empties the existing fans so old entries
                // disappear, and the footer is marked as the end.
                if (activity.needReload && activity.fans != null) {
                    activity.fans.clear();
                    activity.fansAdapter.notifyDataSetChanged();
                }
                activity.loadingFooter.setStateDelayed(FooterState.TheEnd, 500);
            }
            activity.needReload = false;
        } else {
            activity.loadingFooter.setState(FooterState.Idle);

        }
    }

    @Override
    public void onResponse(Object response) {
        handleFollowersResponse((FriendshipsFollowersListResponse) response);
    }

}
