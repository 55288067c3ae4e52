/*
 * Background task that writes a freshly loaded first timeline page to the database through
 * FeedHandler.replaceFeedList. The write is keyed by the current user role's id for the activity's
 * interest and by the fragment's feed type. onPostExecute adds nothing beyond the base call.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.FeedHandler;

import java.util.List;

class TimelineFirstLoadTask extends AsyncTask<Object, Object, Void> {

    final TimelineFirstLoadListener owner;
    final List feeds;

    TimelineFirstLoadTask(TimelineFirstLoadListener owner, List feeds) {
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
