/*
 * Calls setupServerUrlLocalPathRelationship with the given title and content on a background
 * thread; it has no completion step, so nothing on the fragment changes when it finishes.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;

class UpdateDraftTask extends AsyncTask<Object, Object, Object> {

    final FeedListFragment feedFragment;
    final String title;
    final String content;

    UpdateDraftTask(FeedListFragment feedFragment, String title, String content) {
        super();
        this.feedFragment = feedFragment;
        this.title = title;
        this.content = content;
    }

    @Override
    protected Object doInBackground(Object ... params) {
        ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(this.title, this.content);
        return null;
    }
}
