/*
 * Cancel button of the delete-address dialog: it only dismisses the dialog and leaves the address
 * list unchanged.
 */
package com.zenvolio.app.module.shopping.address;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDeleteAddressListener implements View.OnClickListener {
    final DeleteAddressClickListener parent;
    final TextButtonsDialog dialog;

    CancelDeleteAddressListener(DeleteAddressClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
