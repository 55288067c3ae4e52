/*
 * Forwards a click to shareVideo on owner.owner, passing the video captured when the listener was
 * built.
 */
package com.zenvolio.app.module.base.video.detail;

import android.view.View;

import com.zenvolio.app.module.base.video.bean.Video;

class VideoRepostClickListener implements View.OnClickListener {
    final VideoListAdapter owner;
    final Video video;

    VideoRepostClickListener(VideoListAdapter owner, Video video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        owner.owner.shareVideo(video);
    }
}
