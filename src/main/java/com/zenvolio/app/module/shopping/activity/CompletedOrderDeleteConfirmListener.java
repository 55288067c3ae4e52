/*
 * Confirm button of a delete prompt raised by CompletedOrderDeleteClickListener; it calls
 * deleteOrder on that listener's activity and then dismisses the dialog.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CompletedOrderDeleteConfirmListener implements View.OnClickListener {
    final CompletedOrderDeleteClickListener parent;
    final TextButtonsDialog builder;

    CompletedOrderDeleteConfirmListener(CompletedOrderDeleteClickListener parent, TextButtonsDialog builder) {
        this.parent = parent;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        parent.activity.deleteOrder();
        builder.dismiss();
    }
}
