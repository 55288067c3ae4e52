/*
 * Removes otherWorldMentionView from the layout when run, so hiding it can be posted to run later.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

class HideViewRunnable implements Runnable {
    final ChatActivity activity;

    HideViewRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.otherWorldMentionView.setVisibility(View.GONE);
    }
}
