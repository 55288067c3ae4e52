/*
 * Confirm button of the clear-cart dialog: it closes the dialog, then asks the fragment to remove
 * the cart items whose ids the adapter's getInvalidIds returns.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearCartConfirmListener implements View.OnClickListener{
    final ClearCartClickListener parent;
    final TextButtonsDialog dialog;

    ClearCartConfirmListener(ClearCartClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        parent.holder.adapter.fragment.removeCartItem(parent.holder.adapter.getInvalidIds(), true);
    }
}
