package com.zenvolio.app.module.base.feed.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.util.JsonUtils;

/**
 * The row's repost button: opens the publish screen in repost mode with this feed as JSON. The
 * publish screen sends the forward and broadcasts the new local feed itself.
 */
class RepostClickListener implements View.OnClickListener {
    final FeedListAdapter adapter;
    final MyFeed feed;

    RepostClickListener(FeedListAdapter adapter, MyFeed feed) {
        this.adapter = adapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, FeedPublishActivity.class);
        intent.putExtra("from", "from_repost");
        intent.putExtra("feed_string", JsonUtils.toJson(feed));
        adapter.activity.startActivity(intent);
    }
}
