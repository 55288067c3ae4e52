/*
 * Background task that saves a reloaded timeline page with FeedHandler.replaceFeedList. The save
 * is keyed by the id of the current user role for the activity's interest and by the fragment's
 * feed type. Its post-execute step only calls the base method.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.FeedHandler;

import java.util.List;

class TimelineReloadTask extends AsyncTask<Object, Object, Void> {

    final TimelineReloadListener owner;
    final List feeds;

    TimelineReloadTask(TimelineReloadListener owner, List feeds) {
        this.owner = owner;
        this.feeds = feeds;
    }

    @Override
    protected Void doInBackground(Object... params) {
        FeedHandler.replaceFeedList(feeds,
                AppApplication.getCurrentUserRole(owner.fragment.activity.getInterestId()).getId(),
                owner.fragment.type);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
