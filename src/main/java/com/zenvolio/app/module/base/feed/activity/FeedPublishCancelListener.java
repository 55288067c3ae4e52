/*
 * Click handler that dismisses a TextButtonsDialog and then finishes FeedPublishActivity.
 * Dismissing first means the dialog is closed before its activity's window goes away.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FeedPublishCancelListener implements View.OnClickListener {
    final FeedPublishActivity activity;
    final TextButtonsDialog dialog;

    FeedPublishCancelListener(FeedPublishActivity activity, TextButtonsDialog textButtonsDialog) {
        this.activity = activity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
