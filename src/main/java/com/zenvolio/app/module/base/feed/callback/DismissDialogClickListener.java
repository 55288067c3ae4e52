/*
 * Cancel-button handler for the delete dialog: it only closes the dialog, so no request is sent
 * and the feed list is left as it was.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogClickListener implements View.OnClickListener {

    final TextButtonsDialog dialog;
    final FeedListFragment feedFragment;

    DismissDialogClickListener(FeedListFragment feedFragment, TextButtonsDialog dialog) {
        this.feedFragment = feedFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
