/*
 * Cancel button of the bind-phone prompt from OpenStoreListener; it only dismisses the dialog and
 * leaves the user on OpenStoreActivity without binding a number.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelClickListener implements View.OnClickListener {
    final OpenStoreListener listener;
    final TextButtonsDialog builder;

    CancelClickListener(OpenStoreListener listener, TextButtonsDialog builder) {
        this.listener = listener;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
    }
}
