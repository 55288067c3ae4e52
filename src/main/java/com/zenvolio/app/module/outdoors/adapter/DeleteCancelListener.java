/*
 * Handles the cancel button of the draft-delete dialog built by DraftLongClickListener: it only
 * dismisses the dialog, so the draft list and database stay untouched.
 */
package com.zenvolio.app.module.outdoors.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteCancelListener implements View.OnClickListener {
    final DraftLongClickListener parentListener;
    final TextButtonsDialog dialog;

    DeleteCancelListener(DraftLongClickListener parentListener, TextButtonsDialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
