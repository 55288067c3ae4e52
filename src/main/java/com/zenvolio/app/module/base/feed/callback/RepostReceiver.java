/*
 * Reacts to a feed broadcast that carries both the feed JSON and a repost flag; a broadcast
 * lacking either extra is ignored.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.feed.bean.MyFeed;

class RepostReceiver extends BroadcastReceiver {

    final FeedListFragment feedFragment;

    RepostReceiver(FeedListFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null && intent.getExtras().containsKey("feed_string") && intent.getExtras().containsKey("feed_is_repost")) {
            if(intent.getBooleanExtra("feed_is_repost", false)) {
                // A repost only increases the forward count of the feed the JSON describes.
                this.feedFragment.incrementForwardNum(JsonUtils.fromJson(intent.getStringExtra("feed_string"), MyFeed.class));
            } else {
                MyFeed feed = JsonUtils.fromJson(intent.getStringExtra("feed_string"), MyFeed.class);
                // Otherwise the feed is added and then updated in the fragment, and both calls
                // receive the same parsed instance.
                this.feedFragment.addFeed(feed, false);
                this.feedFragment.updateFeed(feed);
            }

        }
    }
}
