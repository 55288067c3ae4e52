/*
 * Runnable that updates the list inside the activity's feed tab from a start intent. If the intent
 * carries a "feed_string" extra, that JSON is parsed with Gson into a MyFeed and added as a local
 * feed. Otherwise the list reloads. Nothing happens when the feed tab has no list fragment.
 */
package com.zenvolio.app.activity;

import android.content.Intent;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.module.base.feed.callback.FeedListFragment;
import com.zenvolio.app.module.base.feed.callback.FeedTabsFragment;

class FeedExtraRunnable
    implements Runnable
{
    final IndexActivity activity;
    final Intent intent;

    FeedExtraRunnable(IndexActivity indexactivity, Intent startIntent)
    {
        super();
        activity = indexactivity;
        intent = startIntent;
    }

    @Override
    public void run()
    {
        // The fragment at TAB_FEED is cast to FeedTabsFragment; any other fragment type there
        // throws ClassCastException.
        FeedListFragment feedlistfragment = ((FeedTabsFragment)activity.getTabFragment(IndexActivity.TAB_FEED)).getFeedListFragment();
        if(feedlistfragment != null)
        {
            // A null intent, or one without extras or without the key, takes the reload path.
            if(intent != null && intent.getExtras() != null && intent.getExtras().containsKey("feed_string"))
            {
                feedlistfragment.addLocalFeed(JsonUtils.gson.fromJson(intent.getStringExtra("feed_string"), MyFeed.class));
                return;
            } else
            {
                feedlistfragment.reload();
                return;
            }
        } else
        {
            return;
        }
    }
}
