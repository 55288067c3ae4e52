/*
 * Plays the video of the content being published by passing its URL, cover image and duration to
 * BaseUtils.playVideoByFormat, with the last argument set to true.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.feed.bean.FeedContentVideo;

class FeedPublishVideoClickListener implements View.OnClickListener {
    final FeedPublishActivity activity;
    final FeedContentVideo contentVideo;

    FeedPublishVideoClickListener(FeedPublishActivity activity, FeedContentVideo feedContentVideo) {
        this.activity = activity;
        this.contentVideo = feedContentVideo;
    }

    @Override
    public void onClick(View v) {
        BaseUtils.playVideoByFormat(this.activity, this.contentVideo.getVideoUrl(), this.contentVideo.getVideoImage(), this.contentVideo.getDuration(), true);
    }
}
