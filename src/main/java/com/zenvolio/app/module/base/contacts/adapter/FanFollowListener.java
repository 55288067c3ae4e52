/*
 * Success callback for a follow request sent from the fans list. Volley delivers the parsed body
 * to onResponse, which casts it and runs onFollowSuccess. Only a response reporting success marks
 * the fan as mutually followed, refreshes the adapter and broadcasts a profile data update.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsCreateResponse;
import com.zenvolio.app.network.restful.api.request.account.RolesFollower;

class FanFollowListener extends MyResponseListener {
    final FansAdapter adapter;
    final RolesFollower follower;

    FanFollowListener(FansAdapter adapter, Context context, RolesFollower follower) {
        super(context);
        this.adapter = adapter;
        this.follower = follower;
    }

    public void onFollowSuccess(FriendshipsCreateResponse response) {
        // The base handling runs first for every response, whether or not it reports success.
        super.onResponse(response);
        if (response.isSuccess()) {
            follower.setBilateralFollow(true);
            // Redrawing makes FansAdapter.getView pick ic_follow_each for this fan from the flag
            // just set.
            adapter.notifyDataSetChanged();
            LocalBroadcasts.sendProfileDataUpdate();
        }
    }

    @Override
    public void onResponse(Object o) {
        // FansAdapter.follow configures FriendshipsCreateResponse as the response class, and this
        // cast relies on it.
        onFollowSuccess((FriendshipsCreateResponse) o);
    }
}
