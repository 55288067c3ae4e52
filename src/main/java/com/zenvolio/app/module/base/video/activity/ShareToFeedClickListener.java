/*
 * Click handler that opens FeedPublishActivity to share the current video. It passes the URL,
 * thumbnail URL, the video view's duration and a source marker as intent extras, then closes the
 * dialog and restores immersive mode.
 */
package com.zenvolio.app.module.base.video.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.base.feed.activity.FeedPublishActivity;
import com.zenvolio.app.view.dialog.ListDialog;

class ShareToFeedClickListener implements android.view.View.OnClickListener {
    final VideoPlayerActivity activity;
    final ListDialog dialog;

    ShareToFeedClickListener(VideoPlayerActivity videoplayeractivity, ListDialog listdialog)
    {
        activity = videoplayeractivity;
        dialog = listdialog;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, FeedPublishActivity.class);
        intent.putExtra("url", activity.videoUrl);
        intent.putExtra("imageUrl", activity.thumbUrl);
        // The duration is stored under a literal non-ASCII key, so the receiving activity must
        // read it with exactly this string.
        intent.putExtra("时长", activity.videoView.getDuration());
        intent.putExtra("from", "from_video_pager");
        activity.startActivity(intent);
        dialog.dismiss();
        activity.setImmersiveMode();
    }
}
