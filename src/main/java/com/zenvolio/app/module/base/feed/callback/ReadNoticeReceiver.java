package com.zenvolio.app.module.base.feed.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "read" broadcast sent when the notification centre is opened, and hides the list's
 * unread-notice header.
 */
class ReadNoticeReceiver extends BroadcastReceiver {
    final FeedListFragment fragment;

    ReadNoticeReceiver(FeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.hideTopTip();
    }
}
