/*
 * Only dismisses the dialog it was built with. The activity reference is stored but not used on
 * click.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissListener implements View.OnClickListener {
    final FeedDetailActivity activity;
    final TextButtonsDialog dialog;

    DialogDismissListener(FeedDetailActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
