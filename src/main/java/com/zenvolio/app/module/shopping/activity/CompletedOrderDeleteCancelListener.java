/*
 * Holds the dialog it sits on so a tap can close it; the parent listener is only stored, and a tap
 * touches no order state.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * "否" in this prompt: closes it without calling deleteOrder.
 */
class CompletedOrderDeleteCancelListener implements View.OnClickListener {
    final CompletedOrderDeleteClickListener parent;
    /**
     * The same dialog instance whose 否 button carries this listener.
     */
    final TextButtonsDialog builder;

    CompletedOrderDeleteCancelListener(CompletedOrderDeleteClickListener parent, TextButtonsDialog builder) {
        this.parent = parent;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
    }
}
