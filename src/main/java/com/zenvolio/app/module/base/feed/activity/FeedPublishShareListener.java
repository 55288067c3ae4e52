package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Keeps the publish arguments captured when the dialog was built and sends them when the user
 * confirms.
 */
class FeedPublishShareListener implements View.OnClickListener {
    final FeedPublishActivity activity;
    final TextButtonsDialog dialog;
    final Long id;
    final boolean flag;
    final float latitude;
    final float longitude;
    final String location;
    final String content;

    FeedPublishShareListener(FeedPublishActivity activity, TextButtonsDialog textButtonsDialog, Long id, boolean flag, float latitude, float longitude, String location, String content) {
        this.activity = activity;
        this.dialog = textButtonsDialog;
        this.id = id;
        this.flag = flag;
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // The client tag is always "android". belongClub is read at click time rather than
        // captured, so changes made while the dialog is open are included.
        this.activity.publishVideo("android", this.id, this.flag, this.latitude, this.longitude, this.location, this.activity.belongClub, this.content);
    }
}
