/*
 * Closes the dialog built by BindAccountClickListener when its confirm button is tapped and does
 * nothing else, so confirming and dismissing behave the same.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class BindDialogCancelListener implements View.OnClickListener {
    final BindAccountClickListener parent;
    final TextButtonsDialog builder;

    BindDialogCancelListener(BindAccountClickListener parent, TextButtonsDialog builder) {
        this.parent = parent;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
    }
}
