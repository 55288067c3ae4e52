/*
 * Click handler for a row's follow badge, which asks InterestJoiner to join the item's interest
 * for the host activity.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.util.InterestJoiner;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;

class TagFollowClickListener implements View.OnClickListener {
    final ModuleActivityInfoAdapter adapter;
    final ActivityInfo info;

    TagFollowClickListener(ModuleActivityInfoAdapter activityInfoAdapter2, ActivityInfo activityInfo) {
        this.adapter = activityInfoAdapter2;
        this.info = activityInfo;
    }

    @Override
    public void onClick(View v) {
        // The clicked view goes to the callback so that the fly animation starts from the badge.
        InterestJoiner.join(adapter.activity, info.getIid(),
                new JoinResultCallback(this, v));
    }
}
