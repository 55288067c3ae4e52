/*
 * The "否" button of DeleteOrderClickListener's prompt; it dismisses the dialog and never calls
 * deleteOrder, so the order stays in place.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteCancelListener implements View.OnClickListener {
    final DeleteOrderClickListener parent;
    final TextButtonsDialog builder;

    DeleteCancelListener(DeleteOrderClickListener parent, TextButtonsDialog builder) {
        this.parent = parent;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
    }
}
