/*
 * Handles a tap on a fan row's relation icon. It unfollows the fan when both sides already follow
 * each other, and otherwise asks FansAdapter to send a follow request for that fan.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.view.View;

import com.zenvolio.app.network.restful.api.request.account.RolesFollower;

class FanFollowClickListener implements View.OnClickListener{

    final RolesFollower follower;
    final FansAdapter adapter;

    FanFollowClickListener(FansAdapter adapter, RolesFollower follower) {
        this.adapter = adapter;
        this.follower = follower;
    }

    @Override
    public void onClick(View v) {
        if(follower.isBilateralFollow()){
            adapter.unfollow(follower);
        } else {
            FansAdapter.requestFollow(adapter, follower);
        }
    }
}
