/*
 * Runs when the user confirms deletion in a TextButtonsDialog: it closes the dialog, drops the
 * feed from the adapter and redraws the list, deletes the stored copy through FeedHandler, then
 * broadcasts that profile data changed.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.database.handler.FeedHandler;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteFeedClickListener implements View.OnClickListener {
    final FeedListAdapter adapter;
    final TextButtonsDialog dialog;
    final MyFeed feed;

    DeleteFeedClickListener(FeedListAdapter feedListAdapter, TextButtonsDialog textButtonsDialog, MyFeed myFeed) {
        this.adapter = feedListAdapter;
        this.dialog = textButtonsDialog;
        this.feed = myFeed;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.adapter.remove(this.feed);
        this.adapter.notifyDataSetChanged();
        // The stored row is located by the feed id, the current user's role id for the activity's
        // interest, and the adapter's list type.
        FeedHandler.deleteFeedByFeedId(this.feed.getFeedId(),
                AppApplication.getCurrentUserRole(this.adapter.activity.getInterestId()).getId(), this.adapter.feedListType);
        LocalBroadcasts.sendProfileDataUpdate();
    }
}
