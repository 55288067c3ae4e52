package com.zenvolio.app.module.outdoors.activity;

import android.content.Intent;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.module.base.feed.callback.FeedListFragment;

/**
 * Runnable that refreshes the feed list.
 *
 * Checks if current fragment is a FeedListFragment, and if the intent contains
 * a "feed_string" extra, deserialize it and add locally; otherwise refresh from top.
 */
class FeedRefreshRunnable implements Runnable {
    final ModulePageActivity activity;
    final Intent intent;

    FeedRefreshRunnable(ModulePageActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Any other fragment type ignores the refresh.
        if (activity.currentFragment != null && activity.currentFragment instanceof FeedListFragment) {
            if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("feed_string")) {
                // The extra holds one MyFeed as JSON. It is added locally instead of reloading the
                // whole list from the top.
                MyFeed myFeed = JsonUtils.gson.fromJson(intent.getStringExtra("feed_string"), MyFeed.class);
                ((FeedListFragment) activity.currentFragment).addLocalFeed(myFeed);
            } else {
                ((FeedListFragment) activity.currentFragment).reload();
            }
        }
    }
}
