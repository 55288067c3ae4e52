/*
 * Writes a list of feeds to the local database off the main thread, replacing the stored list for
 * the current user role and the fragment's type, both read through the owner's fragment.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.FeedHandler;

import java.util.List;

class SaveFeedsTask extends AsyncTask {

    final TimelineMoreListener owner;
    final List feeds;

    SaveFeedsTask(TimelineMoreListener owner, List feeds) {
        super();
        this.owner = owner;
        this.feeds = feeds;
    }

    protected Void saveFeeds(Object... params) {
        FeedHandler.replaceFeedList(this.feeds, AppApplication.getCurrentUserRole(this.owner.fragment.activity.getInterestId()).getId(), this.owner.fragment.type);
        return null;
    }

    protected void onSaved(Void result) {
        // Nothing runs after the save beyond the base AsyncTask step, so the UI is not touched.
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.saveFeeds(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onSaved((Void) result);
    }
}
