/*
 * Click handler for the notification header. It broadcasts the local action
 * com.zenvolio.app.FeedListFragment.read, opens FeedNotifyCenterActivity from the fragment, and
 * then switches the fragment to its empty view. It reaches the fragment through the
 * SetupHeaderRunnable that created it.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.base.feed.activity.FeedNotifyCenterActivity;

class OpenNotifyCenterClickListener implements View.OnClickListener {
    final SetupHeaderRunnable headerSetup;

    OpenNotifyCenterClickListener(SetupHeaderRunnable setupHeaderRunnable) {
        this.headerSetup = setupHeaderRunnable;
    }

    @Override
    public void onClick(View view) {
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(new Intent("com.zenvolio.app.FeedListFragment.read"));
        Intent intent = new Intent(this.headerSetup.fragment.getActivity(), FeedNotifyCenterActivity.class);
        this.headerSetup.fragment.startActivity(intent);
        this.headerSetup.fragment.showEmptyView();
    }
}
