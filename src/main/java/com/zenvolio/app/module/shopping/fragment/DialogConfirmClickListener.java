/*
 * Confirm handler for a TextButtonsDialog over the shopping cart. It dismisses the dialog, then
 * calls removeCartItem with the checked ids and false.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogConfirmClickListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;
    final TextButtonsDialog dialog;

    DialogConfirmClickListener(ShoppingCartFragment fragment, TextButtonsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The checked ids are read when the button is clicked, not when the dialog is built, so
        // selection changes made in between are included.
        fragment.removeCartItem(fragment.cartAdapter.getCheckedIds(), false);
    }
}
