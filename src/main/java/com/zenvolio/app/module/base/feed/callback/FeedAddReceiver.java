/*
 * Listens for a broadcast carrying a feed as JSON under feed_string and inserts it into the
 * fragment's list through addLocalFeed.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.feed.bean.MyFeed;

class FeedAddReceiver extends BroadcastReceiver {

    final FeedListFragment feedFragment;

    FeedAddReceiver(FeedListFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only fragments whose type is not 1, 2 or 3 accept the feed; of the tabs built by
        // FeedPagerAdapter, that is the page set to type 0.
        if(intent != null && intent.getExtras().containsKey("feed_string") && this.feedFragment.type != 2 && this.feedFragment.type != 1 && this.feedFragment.type != 3) {
            MyFeed feed = JsonUtils.gson.fromJson(intent.getStringExtra("feed_string"), MyFeed.class);
            this.feedFragment.addLocalFeed(feed);
        }
    }
}
