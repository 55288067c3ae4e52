/*
 * Background task that uses FeedNotifyHandler to mark every stored feed notification of the
 * current user role as read, which keeps the database write off the main thread. It returns null
 * and has no completion step.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.FeedNotifyHandler;

class FeedNotifyClearTask extends AsyncTask<Object, Object, Object> {
    final FeedNotifyCenterActivity activity;

    FeedNotifyClearTask(FeedNotifyCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        FeedNotifyHandler.getInstance().markFeedNotifysRead(AppApplication.getCurrentUserRole(this.activity.userId).getId());
        return null;
    }
}
