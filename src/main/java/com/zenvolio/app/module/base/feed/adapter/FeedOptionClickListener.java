/*
 * Handles a ListDialog option that leads to deleting the adapter's currentFeed: it closes the
 * dialog and asks for confirmation, so currentFeed must already point at the chosen feed.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.view.View;

import com.zenvolio.app.module.base.feed.activity.FeedDetailActivity;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.view.dialog.ListDialog;

class FeedOptionClickListener implements View.OnClickListener {
    final FeedListAdapter adapter;
    final ListDialog dialog;

    FeedOptionClickListener(FeedListAdapter feedListAdapter, ListDialog listDialog) {
        this.adapter = feedListAdapter;
        this.dialog = listDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        int feedListType = this.adapter.feedListType;
        // On a FeedDetailActivity the activity runs the confirmation itself; on any other activity
        // the adapter's fragment does, with currentFeed cast to Feed.
        if (this.adapter.activity instanceof FeedDetailActivity) {
            ((FeedDetailActivity) this.adapter.activity).confirmDelete(this.adapter.currentFeed);
        } else {
            this.adapter.fragment.confirmDelete((Feed) this.adapter.currentFeed);
        }
    }
}
