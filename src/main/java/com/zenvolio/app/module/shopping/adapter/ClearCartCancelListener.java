/*
 * Closes the clear-cart confirmation dialog and leaves the cart untouched; it is the cancel button
 * that ClearCartClickListener adds to that dialog.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearCartCancelListener implements View.OnClickListener{
    final ClearCartClickListener parent;
    final TextButtonsDialog dialog;

    ClearCartCancelListener(ClearCartClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
