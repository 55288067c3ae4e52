/*
 * Click handler for the follow world tag on leader rows that joins the bound item's interest
 * through InterestJoiner. The result arrives in FollowTagResultCallback, which reads this
 * listener's holder, activity and adapter fields, so those fields are package-visible.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.item.HomeAdapter;
import com.zenvolio.app.util.InterestJoiner;

class FollowTagClickListener implements View.OnClickListener {
    final HomeLeaderItemHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;
    final HomeAdapter adapter;

    FollowTagClickListener(HomeLeaderItemHolder homeleaderitemholder, BaseActivity baseactivity, HomeItemContent homeitemcontent, HomeAdapter homeAdapter) {
        this.holder = homeleaderitemholder;
        this.activity = baseactivity;
        this.content = homeitemcontent;
        this.adapter = homeAdapter;
    }

    @Override
    public void onClick(View view) {
        // The clicked view goes along with the callback so the fly animation can start from where
        // that view sits in the window.
        InterestJoiner.join(activity, content.getIid(), new FollowTagResultCallback(this, view));
    }
}
