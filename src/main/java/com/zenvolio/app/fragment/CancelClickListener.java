/*
 * Closes a delete-confirmation dialog without acting on it; SearchFragment.showDeleteDialog
 * attaches it to that dialog's cancel button.
 */
package com.zenvolio.app.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelClickListener implements View.OnClickListener {
    final SearchFragment searchFragment;
    final TextButtonsDialog dialog;

    CancelClickListener(SearchFragment fragment, TextButtonsDialog d) {
        this.searchFragment = fragment;
        dialog = d;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog is closed, so the history record stays.
        dialog.dismiss();
    }

}
