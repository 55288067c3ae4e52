/*
 * Dialog entry that forwards the video to a chat, passing the cover, the VOD m3u8 address and
 * owner.videoLength, then dismisses the dialog.
 */
package com.zenvolio.app.module.base.video.detail;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialog;

class ShareClickListener implements View.OnClickListener {

    final VideoPlayerFragment owner;
    final ListDialog dialog;

    ShareClickListener(VideoPlayerFragment owner, ListDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.forwardToChat(owner.video.getCover(), owner.video.getVodM3u8(), owner.videoLength);
        dialog.dismiss();
    }
}
