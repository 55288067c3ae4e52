/*
 * Dismisses a TextButtonsDialog on click for the conversation-choose screen. The stored activity
 * reference is not used by onClick.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConversationDismissClickListener implements View.OnClickListener {
    final ConversationChooseActivity activity;
    final TextButtonsDialog dialog;

    ConversationDismissClickListener(ConversationChooseActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
