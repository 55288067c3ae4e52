/*
 * Closes a TextButtonsDialog on the publish screen when the button it is attached to is tapped. It
 * does nothing else to the activity.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class PublishDialogDismissListener implements View.OnClickListener {

    final FeedPublishActivity activity;
    final TextButtonsDialog dialog;

    PublishDialogDismissListener(FeedPublishActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
