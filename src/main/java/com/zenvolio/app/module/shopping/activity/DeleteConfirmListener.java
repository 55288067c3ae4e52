/*
 * The "是" button of DeleteOrderClickListener's prompt: it calls deleteOrder on the parent's
 * OrderDetailActivity and then closes the dialog.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteConfirmListener implements View.OnClickListener {
    final DeleteOrderClickListener parent;
    final TextButtonsDialog builder;

    DeleteConfirmListener(DeleteOrderClickListener parent, TextButtonsDialog builder) {
        this.parent = parent;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        parent.activity.deleteOrder();
        builder.dismiss();
    }
}
