/*
 * Cancel button of the delete dialog built by DeleteEventJsHandler; it dismisses the dialog and
 * deletes nothing.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteDialogCancelClickListener implements View.OnClickListener {
    final DeleteEventJsHandler parent;
    final TextButtonsDialog dialog;

    DeleteDialogCancelClickListener(DeleteEventJsHandler parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // parent is kept but not read here.
        dialog.dismiss();
    }
}
