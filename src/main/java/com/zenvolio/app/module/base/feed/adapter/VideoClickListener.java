/*
 * Plays the video of the MyFeed it was built with, passing the URL, video image and duration from
 * getFeedContentVideo to BaseUtils.playVideoByFormat with the adapter's activity; the feed must
 * carry video content.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.feed.bean.MyFeed;

class VideoClickListener implements View.OnClickListener {
    final FeedListAdapter adapter;
    final MyFeed feed;

    VideoClickListener(FeedListAdapter feedListAdapter, MyFeed myFeed) {
        this.adapter = feedListAdapter;
        this.feed = myFeed;
    }

    @Override
    public void onClick(View view) {
        BaseUtils.playVideoByFormat(this.adapter.activity, this.feed.getFeedContentVideo().getVideoUrl(),
                this.feed.getFeedContentVideo().getVideoImage(), this.feed.getFeedContentVideo().getDuration(), true);
    }
}
