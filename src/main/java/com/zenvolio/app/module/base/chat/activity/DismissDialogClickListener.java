/*
 * Closes the given TextButtonsDialog when tapped; no other state changes, so it serves as the
 * cancel action for such dialogs.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final TextButtonsDialog dialog;
    final ChatActivity activity;

    DismissDialogClickListener(ChatActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
