/*
 * Click handler that only dismisses a TextButtonsDialog on the publish screen, leaving the
 * activity and its draft state unchanged.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FeedPublishDismissListener implements View.OnClickListener {
    final FeedPublishActivity activity;
    final TextButtonsDialog dialog;

    FeedPublishDismissListener(FeedPublishActivity activity, TextButtonsDialog textButtonsDialog) {
        this.activity = activity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
