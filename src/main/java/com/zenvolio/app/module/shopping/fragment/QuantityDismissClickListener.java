/*
 * Cancel handler for the cart quantity dialog. It only dismisses the InputDialog, so the typed
 * value is discarded and neither the adapter nor the summary changes.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

class QuantityDismissClickListener implements View.OnClickListener {

    final ShoppingCartFragment fragment;
    final InputDialog dialog;

    QuantityDismissClickListener(ShoppingCartFragment fragment, InputDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
