/*
 * Dismisses the coupon code input dialog when cancel is clicked, without reading the entered text.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

class CouponsDialogCancelListener implements View.OnClickListener {
    final InputDialog dialog;
    final CouponsListActivity activity;

    CouponsDialogCancelListener(CouponsListActivity activity, InputDialog inputDialog) {
        this.activity = activity;
        this.dialog = inputDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
