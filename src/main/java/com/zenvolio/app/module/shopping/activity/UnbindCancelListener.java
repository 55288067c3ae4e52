/*
 * Click handler that only dismisses the TextButtonsDialog it was given and does nothing else.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class UnbindCancelListener implements View.OnClickListener {
    final TextButtonsDialog dialog;
    final BindThreeMoneyAccountActivity activity;

    UnbindCancelListener(BindThreeMoneyAccountActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
