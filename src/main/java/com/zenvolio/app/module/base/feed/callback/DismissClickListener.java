/*
 * Click handler that closes the given TextButtonsDialog when its button is pressed; the fragment
 * passed in is stored alongside the dialog.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissClickListener implements View.OnClickListener {


    final FeedListFragment fragment;
    final TextButtonsDialog dialog;

    DismissClickListener(FeedListFragment feedListFragment, TextButtonsDialog textButtonsDialog) {
        this.fragment = feedListFragment;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
