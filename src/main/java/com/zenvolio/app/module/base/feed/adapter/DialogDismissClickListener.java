/*
 * Click handler whose only effect is to dismiss the TextButtonsDialog it was given, leaving the
 * adapter and its data untouched.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final FeedListAdapter adapter;
    final TextButtonsDialog dialog;

    DialogDismissClickListener(FeedListAdapter feedListAdapter, TextButtonsDialog textButtonsDialog) {
        this.adapter = feedListAdapter;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
