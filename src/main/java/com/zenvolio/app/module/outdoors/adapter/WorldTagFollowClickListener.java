/*
 * Starts joining the interest of the row's ActivityInfo through InterestJoiner. It passes the
 * tapped view to WorldTagFollowCallback so the result handler can animate from it.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.util.InterestJoiner;
import com.zenvolio.app.module.outdoors.bean.ActivityInfo;

class WorldTagFollowClickListener implements View.OnClickListener {
    final ActivityInfoAdapter adapter;
    final ActivityInfo info;

    WorldTagFollowClickListener(ActivityInfoAdapter adapter, ActivityInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        InterestJoiner.join(adapter.activity, info.getIid(), new WorldTagFollowCallback(this, v));
    }
}
