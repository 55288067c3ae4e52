/*
 * Opens FeedLikeListActivity for the feed whose id is stored in the clicked view's tag, sent as
 * the feed_id extra.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.feed.activity.FeedLikeListActivity;

class LikeListClickListener implements View.OnClickListener {
    final FeedListAdapter adapter;

    LikeListClickListener(FeedListAdapter feedListAdapter) {
        this.adapter = feedListAdapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a Long; any other tag type fails the cast, and a missing tag fails on
        // unboxing.
        long longValue = ((Long) view.getTag()).longValue();
        Intent intent = new Intent(this.adapter.activity, FeedLikeListActivity.class);
        intent.putExtra("feed_id", longValue);
        this.adapter.activity.startActivity(intent);
    }
}
