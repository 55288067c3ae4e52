/*
 * Runnable that picks the starting page of the feed tabs from the activity's launchAction.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.module.base.feed.callback.FeedTabsFragment;

class FeedTabRunnable
    implements Runnable
{
    final IndexActivity activity;
    final FeedTabsFragment feedFragment;

    FeedTabRunnable(IndexActivity indexactivity, FeedTabsFragment feedtabsfragment)
    {
        super();
        activity = indexactivity;
        feedFragment = feedtabsfragment;
    }

    @Override
    public void run()
    {
        // A launchAction of 8 selects page 1 and is then reset to 0, so it acts only once. Any
        // other value selects page 0 and leaves launchAction as it is.
        if(activity.launchAction == 8)
        {
            feedFragment.setCurrentPage(1);
            activity.launchAction = 0;
            return;
        } else
        {
            feedFragment.setCurrentPage(0);
            return;
        }
    }
}
