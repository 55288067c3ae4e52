/*
 * On click, asks InterestJoiner to join using the activity's cachedId. GiftAnimationCallback
 * receives the result together with the clicked view, which it uses as the starting point for its
 * animation.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.util.InterestJoiner;

class EventInfoShareClickListener implements View.OnClickListener {
    final EventInfoActivity activity;

    EventInfoShareClickListener(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InterestJoiner.join(this.activity, this.activity.cachedId, new GiftAnimationCallback(this,v));
    }
}
