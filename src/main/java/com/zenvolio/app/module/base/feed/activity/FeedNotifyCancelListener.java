/*
 * Click handler for the cancel button of a TextButtonsDialog on the notification center screen. It
 * only dismisses the dialog and leaves the notification list and stored data unchanged.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FeedNotifyCancelListener implements View.OnClickListener {
    final FeedNotifyCenterActivity activity;
    final TextButtonsDialog dialog;

    FeedNotifyCancelListener(FeedNotifyCenterActivity activity, TextButtonsDialog textButtonsDialog) {
        this.activity = activity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
