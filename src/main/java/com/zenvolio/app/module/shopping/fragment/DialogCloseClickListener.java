/*
 * Cancel handler for a TextButtonsDialog over the shopping cart. It only dismisses the dialog and
 * leaves cart items and selection as they were.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogCloseClickListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;
    final TextButtonsDialog dialog;

    DialogCloseClickListener(ShoppingCartFragment fragment, TextButtonsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
