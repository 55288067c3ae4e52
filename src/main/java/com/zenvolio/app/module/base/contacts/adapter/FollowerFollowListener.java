/*
 * Success callback for a follow request from the follower list. onResponse casts the body and runs
 * onFollowSuccess. On a successful response it marks the entry followed, refreshes the adapter,
 * tells the activity the role id is now followed and broadcasts a profile data update.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.module.base.contacts.bean.LocalRolesFollow;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.FriendshipsCreateResponse;

class FollowerFollowListener extends MyResponseListener {
    final FollowerAdapter adapter;
    final LocalRolesFollow follow;

    FollowerFollowListener(FollowerAdapter adapter, Context context, LocalRolesFollow follow) {
        super(context);
        this.adapter = adapter;
        this.follow = follow;
    }

    public void onFollowSuccess(FriendshipsCreateResponse response) {
        // The base handling runs for every response, including unsuccessful ones.
        super.onResponse(response);
        if (response.isSuccess()) {
            follow.setFollowed(true);
            adapter.notifyDataSetChanged();
            // The local flag is set before the activity is told, so both hold the same state once
            // this call returns.
            adapter.activity.setFollowedState(follow.getRolesFollow().getRole().getId(),true);
            LocalBroadcasts.sendProfileDataUpdate();
        }
    }

    @Override
    public void onResponse(Object o) {
        // FollowerAdapter.follow sets FriendshipsCreateResponse as the response class, and this
        // cast relies on that.
        onFollowSuccess((FriendshipsCreateResponse) o);
    }
}
