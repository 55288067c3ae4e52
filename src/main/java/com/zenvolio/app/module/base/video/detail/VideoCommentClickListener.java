/*
 * Opens OutDoorsCommentActivity for one video, passing its title, its room number as a string "id"
 * and a load type of 3. The activity is started through owner.owner, which also supplies the
 * context.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.video.bean.Video;
import com.zenvolio.app.module.outdoors.activity.OutDoorsCommentActivity;

class VideoCommentClickListener implements View.OnClickListener {
    final VideoListAdapter owner;
    final Video video;

    VideoCommentClickListener(VideoListAdapter owner, Video video) {
        this.owner = owner;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner.owner.getActivity(),OutDoorsCommentActivity.class);
        i.putExtra("extra_title", video.getTitle());
        i.putExtra("id", String.valueOf(video.getRoomNo()));
        i.putExtra("load_type", 3);
        owner.owner.startActivity(i);
    }
}
