/*
 * Click listener for a TextButtonsDialog button on EventInfoActivity. It only dismisses the
 * dialog.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final EventInfoActivity activity;
    final TextButtonsDialog dialog;

    DialogDismissClickListener(EventInfoActivity activity, TextButtonsDialog textButtonsDialog) {
        this.activity = activity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
