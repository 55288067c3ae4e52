/*
 * The "否" button of RemoveOrderClickListener's delete prompt; it only dismisses the dialog, so the
 * order is kept.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RemoveOrderCancelListener implements View.OnClickListener {
    final RemoveOrderClickListener parent;
    final TextButtonsDialog builder;

    RemoveOrderCancelListener(RemoveOrderClickListener parent, TextButtonsDialog builder) {
        this.parent = parent;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
    }
}
