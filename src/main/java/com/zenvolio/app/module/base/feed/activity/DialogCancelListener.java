/*
 * Closes a TextButtonsDialog on the feed detail screen when its cancel button is tapped. Nothing
 * else runs, so the action the dialog offered is simply dropped.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogCancelListener implements View.OnClickListener{
    final FeedDetailActivity activity;
    final TextButtonsDialog dialog;

    DialogCancelListener(FeedDetailActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
