/*
 * Success callback for an unfollow request sent from the fans list. onResponse casts the body to
 * ApiResponse and runs onUnfollowSuccess. Only a response reporting success clears the fan's
 * bilateral flag, refreshes the adapter and broadcasts a profile data update.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RolesFollower;

class FanUnfollowListener extends MyResponseListener {
    final FansAdapter adapter;
    final RolesFollower follower;

    FanUnfollowListener(FansAdapter adapter, Context context, RolesFollower follower) {
        super(context);
        this.adapter = adapter;
        this.follower = follower;
    }

    public void onUnfollowSuccess(ApiResponse response) {
        // The base handling runs for every response before the success check.
        super.onResponse(response);
        if (response.isSuccess()) {
            follower.setBilateralFollow(false);
            adapter.notifyDataSetChanged();
            LocalBroadcasts.sendProfileDataUpdate();
        }
    }

    @Override
    public void onResponse(Object o) {
        // FansAdapter.unfollow configures ApiResponse as the response class, and this cast depends
        // on that.
        onUnfollowSuccess((ApiResponse) o);
    }
}
