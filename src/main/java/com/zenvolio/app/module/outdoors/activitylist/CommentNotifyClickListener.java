/*
 * Click handler installed on the fragment's banner header; any click on that header hides its
 * comment-notification row.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;

class CommentNotifyClickListener implements View.OnClickListener {
    final OutdoorsMeetFragment activity;

    CommentNotifyClickListener(OutdoorsMeetFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.notifyHeader.setCommentNotifyVisible(false);
    }
}
