/*
 * Success callback for an unfollow request from the follower list. onResponse casts the body to
 * ApiResponse and runs onUnfollowSuccess. A successful response clears the entry's followed flag,
 * refreshes the adapter, reports false for the role id to the activity and broadcasts a profile
 * data update.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.module.base.contacts.bean.LocalRolesFollow;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class FollowerUnfollowListener extends MyResponseListener {
    final FollowerAdapter adapter;
    final LocalRolesFollow follow;

    FollowerUnfollowListener(FollowerAdapter adapter, Context context, LocalRolesFollow follow) {
        super(context);
        this.adapter = adapter;
        this.follow = follow;
    }

    public void onUnfollowSuccess(ApiResponse response) {
        // The base handling runs first, whatever the success result.
        super.onResponse(response);
        if (response.isSuccess()) {
            follow.setFollowed(false);
            adapter.notifyDataSetChanged();
            adapter.activity.setFollowedState(follow.getRolesFollow().getRole().getId(),false);
            LocalBroadcasts.sendProfileDataUpdate();
        }
    }

    @Override
    public void onResponse(Object o) {
        // FollowerAdapter.unfollow configures ApiResponse as the response class, and this cast
        // depends on it.
        onUnfollowSuccess((ApiResponse) o);
    }
}
