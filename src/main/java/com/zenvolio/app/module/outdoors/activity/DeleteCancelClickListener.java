/*
 * Cancel button listener for the delete confirmation dialog that only dismisses the dialog, so no
 * delete request is sent.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteCancelClickListener implements View.OnClickListener {

    final DeleteConfirmBridgeHandler deleteHandler;
    final TextButtonsDialog dialog;

    DeleteCancelClickListener(DeleteConfirmBridgeHandler deleteHandler, TextButtonsDialog dialog) {
        this.deleteHandler = deleteHandler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing is the whole effect, and the item stays as it was.
        dialog.dismiss();
    }
}
