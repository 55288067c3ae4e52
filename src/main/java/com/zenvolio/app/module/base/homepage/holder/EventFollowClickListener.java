/*
 * Handles a tap on an event's follow tag by asking InterestJoiner to join the item's interest. It
 * passes along an AnimatedFollowCallback, which reads this listener's holder, activity and adapter
 * fields once the result arrives.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.InterestJoiner;
import com.zenvolio.app.module.base.homepage.bean.HomeItemContent;
import com.zenvolio.app.module.base.homepage.item.HomeAdapter;

class EventFollowClickListener implements View.OnClickListener {
    final EventHolder holder;
    final BaseActivity activity;
    final HomeItemContent content;
    final HomeAdapter callback;

    EventFollowClickListener(EventHolder holder, BaseActivity activity, HomeItemContent content, HomeAdapter callback) {
        this.holder = holder;
        this.activity = activity;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The tapped view goes to the callback so the fly animation can start from that view's
        // on-screen position.
        InterestJoiner.join(activity, content.getIid(), new AnimatedFollowCallback(this, v));
    }
}
