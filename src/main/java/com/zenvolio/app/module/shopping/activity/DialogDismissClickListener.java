/*
 * Closes a TextButtonsDialog when the view it is attached to is clicked; the dialog and its owning
 * AliAddAccountClickListener are both fixed at construction.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissClickListener implements View.OnClickListener {

    private final AliAddAccountClickListener dialogOwner;
    private final TextButtonsDialog dialog;

    DialogDismissClickListener(AliAddAccountClickListener dialogOwner, TextButtonsDialog dialog) {
        this.dialogOwner = dialogOwner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
