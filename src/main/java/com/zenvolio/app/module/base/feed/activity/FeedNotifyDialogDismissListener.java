/*
 * Click handler that only dismisses a TextButtonsDialog on the notification center screen. It
 * changes no list or stored state.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FeedNotifyDialogDismissListener implements View.OnClickListener {
    final FeedNotifyCenterActivity activity;
    final TextButtonsDialog dialog;

    FeedNotifyDialogDismissListener(FeedNotifyCenterActivity activity, TextButtonsDialog textButtonsDialog) {
        this.activity = activity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
