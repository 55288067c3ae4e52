/*
 * Handles a tap on a follower row's relation icon. It checks the followed flag of the entry found
 * at the stored position in the adapter's current list, then unfollows or follows the entry
 * captured at bind time.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.view.View;

import com.zenvolio.app.module.base.contacts.bean.LocalRolesFollow;

class FollowerClickListener implements View.OnClickListener{

    final int position;
    final LocalRolesFollow follow;
    final FollowerAdapter adapter;

    FollowerClickListener(FollowerAdapter adapter,int position,LocalRolesFollow follow){
        this.adapter = adapter;
        this.position = position;
        this.follow = follow;
    }

    @Override
    public void onClick(View v) {
        // The flag comes from adapter.follows at tap time, not from the captured follow object.
        if (adapter.follows.get(position).isFollowed()) {
            adapter.unfollow(follow);
        } else {
            FollowerAdapter.requestFollow(adapter, follow);
        }
    }
}
