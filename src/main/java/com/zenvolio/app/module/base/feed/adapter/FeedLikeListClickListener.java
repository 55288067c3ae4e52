/*
 * Starts FeedLikeListActivity for the feed whose id is the clicked view's tag, passed under
 * "feed_id". The cast unboxes the tag, so it must be a Long; a null tag throws
 * NullPointerException.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.feed.activity.FeedLikeListActivity;

class FeedLikeListClickListener implements View.OnClickListener {
    final FeedDetailAdapter adapter;

    FeedLikeListClickListener(FeedDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        long feedId = (long) v.getTag();
        Intent intent = new Intent(adapter.activity,
                FeedLikeListActivity.class);
        intent.putExtra("feed_id", feedId);
        adapter.activity.startActivity(intent);
    }
}
