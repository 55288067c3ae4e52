/*
 * Runnable that shows the unread badge and sets its text to the unread count that
 * FeedNotifyHandler gives for the current role id.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.FeedNotifyHandler;

class UnreadCountRunnable
    implements Runnable
{
    final IndexActivity activity;

    UnreadCountRunnable(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public void run()
    {
        activity.unreadInterestTv.setVisibility(View.VISIBLE);
        // Appending to an empty string turns the count into text. Because the badge is made
        // visible first, a count of 0 still shows as "0".
        activity.unreadInterestTv.setText((new StringBuilder()).append("").append(FeedNotifyHandler.getInstance().getUnReadCount(AppApplication.getCurrentUserRole(activity.userId).getId())).toString());
    }
}
