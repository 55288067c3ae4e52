/*
 * Confirm button of the delete-address dialog: it dismisses the dialog, then asks the management
 * activity to delete the address by its id and the row position captured when the row was bound.
 */
package com.zenvolio.app.module.shopping.address;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmDeleteAddressListener implements View.OnClickListener {
    final DeleteAddressClickListener parent;
    final TextButtonsDialog dialog;

    ConfirmDeleteAddressListener(DeleteAddressClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        parent.adapter.activity.deleteAddress(parent.address.getId(),
                parent.position);
    }
}
