/*
 * Dialog entry that opens FeedPublishActivity to share the current video. It passes the video URL,
 * the cover image and the play-times value as extras, and marks the source as from_video_pager. It
 * then dismisses the dialog so the menu does not stay behind the new screen.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.view.dialog.ListDialog;

class FeedShareClickListener implements View.OnClickListener {

    final VideoPlayerFragment owner;
    final ListDialog dialog;

    FeedShareClickListener(VideoPlayerFragment owner, ListDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), FeedPublishActivity.class);
        intent.putExtra("url", owner.videoUrl);
        intent.putExtra("imageUrl", owner.video.getCover());
        intent.putExtra("时长", owner.video.getPlayTimes());
        intent.putExtra("from", "from_video_pager");
        owner.startActivity(intent);
        dialog.dismiss();
    }
}
