/*
 * On click, passes the player activity's thumbUrl, videoUrl and videoLength to sendToFriend, then
 * dismisses the list dialog that offered this option.
 */
package com.zenvolio.app.module.base.video.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialog;

/**
 * 分享到聊天
 */
class SendToFriendClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final ListDialog controller;
    SendToFriendClickListener(VideoPlayerActivity videoPlayerActivity, ListDialog listDialog) {
        this.activity=videoPlayerActivity;
        this.controller=listDialog;
    }

    @Override
    public void onClick(View v) {
        activity.sendToFriend(activity.thumbUrl, activity.videoUrl, activity.videoLength);
        controller.dismiss();
    }
}
