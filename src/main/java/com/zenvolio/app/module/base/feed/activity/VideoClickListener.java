/*
 * Click handler bound to one video item. On click it passes the video's URL, preview image and
 * duration to BaseUtils.playVideoByFormat, with the detail activity as context.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.feed.bean.FeedContentVideo;

class VideoClickListener implements View.OnClickListener {

    final FeedDetailActivity feedActivity;
    final FeedContentVideo video;

    VideoClickListener(FeedDetailActivity feedActivity, FeedContentVideo video) {
        this.feedActivity = feedActivity;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        BaseUtils.playVideoByFormat(feedActivity, video.getVideoUrl(), video.getVideoImage(),
                video.getDuration(), true);
    }
}
