/*
 * Updates a pending feed's send state after a create attempt, without touching its content:
 * onPreExecute on the main thread edits the matching feed in the list, doInBackground writes it to
 * the database, and onPostExecute refreshes the adapter.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.FeedHandler;
import com.zenvolio.app.module.base.feed.bean.MyFeed;

class UpdateFeedSendStateTask extends AsyncTask<Object, Object, Object> {

    final FeedListFragment feedFragment;
    final long feedId;
    final boolean success;
    final long newFeedId;

    UpdateFeedSendStateTask(FeedListFragment feedFragment, long feedId, boolean success, long newFeedId) {
        super();
        this.feedFragment = feedFragment;
        this.feedId = feedId;
        this.success = success;
        this.newFeedId = newFeedId;
    }

    private MyFeed matchedFeed;

    @Override
    protected void onPreExecute() {
        int index = 0;

        while(index < this.feedFragment.feeds.size()) {
            MyFeed feed = (MyFeed)this.feedFragment.feeds.get(index);
            // Feeds are compared by the old id; with feedId 42 and newFeedId 9001, the first feed
            // whose id is 42 becomes id 9001 on success.
            if(feed.getFeedId() != this.feedId) {
                ++index;
            } else {
                if(this.success) {
                    feed.setLocalFeed(false);
                    feed.setFeedId(this.newFeedId);
                    feed.setSendingFailure(false);
                } else {
                    feed.setSendingFailure(true);
                }

                this.matchedFeed = feed;
                break;
            }
        }
    }

    @Override
    protected Object doInBackground(Object ... params) {
        // When no feed matched, matchedFeed stays null and the database is not touched, though the
        // adapter is still refreshed.
        if(this.matchedFeed != null) {
            FeedHandler.updateFeedSendingStatus(this.feedId, this.matchedFeed, AppApplication.getCurrentUserRole(this.feedFragment.activity.getInterestId()).getId(), this.feedFragment.type);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        this.feedFragment.adapter.notifyDataSetChanged();
    }
}
