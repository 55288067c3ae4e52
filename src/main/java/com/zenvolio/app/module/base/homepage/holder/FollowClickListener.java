/*
 * Click handler for the follow tag on a trip card. It calls InterestJoiner.join for the item's
 * interest id and hands over a FollowResultCallback holding this listener and the clicked view, so
 * the result step can reach the holder, activity and adapter.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.InterestJoiner;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.item.HomeAdapter;

class FollowClickListener implements View.OnClickListener {
    final TripCardHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;
    final HomeAdapter itemActions;

    FollowClickListener(TripCardHolder holder, BaseActivity activity, HomeItemContent content, HomeAdapter itemActions) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
        this.itemActions = itemActions;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on so the callback can start its animation from that view's
        // window position.
        InterestJoiner.join(activity, content.getIid(), new FollowResultCallback(this, v));
    }
}
