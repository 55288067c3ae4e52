/*
 * Dismisses the given dialog when its button is clicked; the activity reference is stored but not
 * read, so the click has no other effect.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class OrderDetailDismissListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final TextButtonsDialog dialog;

    OrderDetailDismissListener(OrderDetailActivity activity,TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
