/*
 * Click handler for a dialog button whose only effect is closing the dialog passed at
 * construction.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogClickListener1 implements View.OnClickListener {
    final ConversationChooseActivity activity;
    final TextButtonsDialog dialog;

    DismissDialogClickListener1(ConversationChooseActivity conversationChooseActivity, TextButtonsDialog textButtonsDialog) {
        this.activity = conversationChooseActivity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        // Nothing is sent and no result is set, so the activity stays open under the closed
        // dialog.
        this.dialog.dismiss();
    }
}
