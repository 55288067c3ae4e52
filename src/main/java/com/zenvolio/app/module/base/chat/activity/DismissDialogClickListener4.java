/*
 * Click handler for a dialog button whose only effect is closing the dialog passed at
 * construction.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogClickListener4 implements View.OnClickListener {
    final ConversationChooseActivity activity;
    final TextButtonsDialog dialog;

    DismissDialogClickListener4(ConversationChooseActivity conversationChooseActivity, TextButtonsDialog textButtonsDialog) {
        this.activity = conversationChooseActivity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog goes away; the activity keeps running and sets no result here.
        this.dialog.dismiss();
    }
}
