/*
 * Background save of a timeline page started by FeedsTimelineListener: doInBackground calls
 * replaceFeedList with the feeds, the current user role id for the activity's interest and the
 * fragment type.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.FeedHandler;

import java.util.List;

class SaveTimelineTask extends AsyncTask {

    final FeedsTimelineListener timelineListener;
    final List feeds;

    SaveTimelineTask(FeedsTimelineListener timelineListener, List feeds) {
        super();
        this.timelineListener = timelineListener;
        this.feeds = feeds;
    }

    protected Void saveFeeds(Object... params) {
        // The role and type are read when the task runs, not when it is created, so they reflect
        // the fragment's state at that moment.
        FeedHandler.replaceFeedList(this.feeds, AppApplication.getCurrentUserRole(this.timelineListener.feedFragment.activity.getInterestId()).getId(), this.timelineListener.feedFragment.type);
        return null;
    }

    protected void onSaved(Void result) {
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
