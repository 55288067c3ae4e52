/*
 * Click handler for the follow world tag on event rows. It asks InterestJoiner to join the bound
 * item's interest for the activity and gives a FollowRoleCallback this listener and the clicked
 * view to handle the result.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.item.HomeAdapter;
import com.zenvolio.app.util.InterestJoiner;

class HomeEventFollowClickListener implements View.OnClickListener {
    final HomeEventHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;
    final HomeAdapter adapter;

    HomeEventFollowClickListener(HomeEventHolder homeEventHolder, BaseActivity baseactivity, HomeItemContent homeitemcontent, HomeAdapter homeAdapter) {
        this.holder = homeEventHolder;
        this.activity = baseactivity;
        this.content = homeitemcontent;
        this.adapter = homeAdapter;

    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed along so the callback still has it when the asynchronous
        // result comes back.
        InterestJoiner.join(activity, content.getIid(), new FollowRoleCallback(this, view));
    }
}
