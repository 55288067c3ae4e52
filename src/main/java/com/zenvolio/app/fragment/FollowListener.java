/*
 * Success callback used by ProfileFragment: the base response handling runs first, then a
 * successful response turns followOrCancelTv back to the "添加关注" (follow) label and icon and
 * broadcasts a profile-data update.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app3013.R;

class FollowListener extends MyResponseListener {

    final ProfileFragment owner;

    FollowListener(ProfileFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    public void handleFollow(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            owner.followOrCancelTv.setText("添加关注");
            owner.followOrCancelTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopping_user_other_attention, 0, 0, 0);
            LocalBroadcasts.sendProfileDataUpdate();
        }
    }

    @Override
    public void onResponse(Object o) {
        // The response must be an ApiResponse; any other type throws ClassCastException here.
        handleFollow((ApiResponse) o);
    }
}
